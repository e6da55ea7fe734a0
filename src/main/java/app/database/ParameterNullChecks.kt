/*
 * Checks three values in order, each paired with its name, and fails at the first null one.
 */
package app.database

import kotlin.jvm.internal.Intrinsics

// null checks for parameters
inline fun checkNotNullPairs(first: String?, firstName: String?, second: String?, secondName: String?, third: String?, thirdName: String?) {
    // The Kotlin runtime throws an exception naming firstName if first is null, so later values go
    // unchecked.
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
    Intrinsics.checkNotNullParameter(third, thirdName)
}
