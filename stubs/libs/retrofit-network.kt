// Retrofit under readable names the decompiled files use: network.Retrofit = retrofit2.Retrofit,
// network.StationCardAdapter(.Factory) = retrofit2.Converter(.Factory). A nested class can't be reached
// through a typealias, so StationCardAdapter is the real Converter under a second name.
package network

typealias Retrofit = retrofit2.Retrofit

interface StationCardAdapter<F, T> : retrofit2.Converter<F, T> {
    abstract class Factory : retrofit2.Converter.Factory()
}
