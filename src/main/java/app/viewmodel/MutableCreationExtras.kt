package app.viewmodel

/**
 * [MutableCreationExtras] is a [CreationExtras] implementation which allows setting explicit values
 * via [map].
 *
 * @constructor Creates [MutableCreationExtras] with [initialExtras] used as initial data.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    /**
     * Returns null for an absent key; the cast is unchecked, so a wrongly typed value fails where
     * the caller uses it.
     */
    override operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
}
