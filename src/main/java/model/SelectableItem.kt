package model

/**
 * A list entry that carries whether it has been picked or shown, beside its data.
 */
class SelectableItem<T>(var selected: Boolean, val data: T)
