package api

/**
 * The comic api's holder, bound as a single definition in the DI graph. Its services are built
 * where they are used, through ComicsAPI and OBUserAPI.
 */
object ComicApi
