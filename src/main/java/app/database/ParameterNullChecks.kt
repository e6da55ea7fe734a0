package app.database

import kotlin.jvm.internal.Intrinsics

// null checks for parameters
inline fun checkNotNullPairs(a: String?, aName: String?, b: String?, bName: String?, c: String?, cName: String?) {
    // Checks run in order; the first null argument throws before later ones.
    Intrinsics.checkNotNullParameter(a, aName)
    Intrinsics.checkNotNullParameter(b, bName)
    Intrinsics.checkNotNullParameter(c, cName)
}
