package data

/** Base of the entities the server sends. */
open class BaseEntity
