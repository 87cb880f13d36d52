// kotlinx.coroutines' FlowCollector under the readable name signup/AuthRequestFilterCollector uses.
package app.flow

typealias FlowCollector2 = kotlinx.coroutines.flow.FlowCollector<Any?>
