// Stands for androidx.compose.foundation.layout.RowScopeInstance (internal to the library), the row
// scope that hand-driven Row content calls weight() through (A.m0_2 names the RowScope type itself).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package A

import androidx.compose.foundation.layout.RowScope

object RowScopeInstance : RowScope by androidx.compose.foundation.layout.RowScopeInstance
