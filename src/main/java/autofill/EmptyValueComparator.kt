package autofill

// Instances carry no state, so any two instances compare equal
class EmptyValueComparator {
    override fun equals(other: Any?): Boolean {
        return when {
            // Identity is checked first; any other EmptyValueComparator also counts as equal.
            this === other -> true
            other !is EmptyValueComparator -> false
            else -> true
        }
    }

    // Equal instances share the class's hash code
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
