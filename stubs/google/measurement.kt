// Stands for Firebase Analytics' measurement flag holders (Play services internals that the shrinker
// merged into app/nav helpers): each holder's static s supplies its flags object. Nothing is fetched
// remotely here, so the flags keep plain defaults. B_2 is the config type ResultCache holds.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class X5_2 : Supplier<a6_2> { override fun get() = a6_2(); companion object { @JvmField val s = X5_2() } }
class a6_2 { fun zzc() = false }

class H4_2 : Supplier<L4_2> { override fun get() = L4_2(); companion object { @JvmField val s = H4_2() } }
class L4_2 { fun p() = 0L; fun q() = false; fun zzs() = false }

class D5_2 : Supplier<C5_2> { override fun get() = C5_2(); companion object { @JvmField val s = D5_2() } }
class C5_2 { fun zzc() = false }

class B_2
