package repository

/**
 * The local side of UserDataRepository: the repository holds it but every fetch goes to the remote
 * source, so it keeps nothing yet.
 */
class UserDataLocalSource
