// The two types the copied one-shot layout listener in app/ui/layout names (a library piece nothing in
// the app uses, whose library isn't identified): the host told once the layer has been laid out in a
// parent, and the item it is told about.
package app.ui.layout

fun interface LayoutHost { fun onLayerLaidOut(card: CardItem) }

interface CardItem
