// Guava's Charsets.US_ASCII under the readable name the copied Media3 AIT decoder in app/broadcast/ait uses.
package app.encoding

import com.google.common.base.Charsets

object TextEncoding {
    @JvmField val CHARSET = Charsets.US_ASCII
}
