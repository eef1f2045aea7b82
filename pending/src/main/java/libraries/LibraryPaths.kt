package libraries

import env.EnvironmentVariables

/**
 * Library search directories: the defaults plus the colon-separated entries
 * from [EnvironmentVariables.libraryPath], each ending in "/" and without duplicates.
 */
object LibraryPaths {

    @JvmStatic
    val libraryPaths: List<String>
        get() {
            // Defaults come first, so they keep their order and win over duplicates from the
            // variable.
            val paths = LibraryDirectories.defaults.toMutableList()
            val LD_LIBRARY_PATH = EnvironmentVariables.libraryPath()
            // A blank variable yields just the defaults.
            if (LD_LIBRARY_PATH.isBlank()) {
                return paths.toList()
            }
            for (path in LD_LIBRARY_PATH.split(":")) {
                // "/opt/lib" becomes "/opt/lib/"; an empty entry, as in "a::b", becomes "/".
                val validatedPath = if (path.endsWith("/")) path else "$path/"
                if (!paths.contains(validatedPath)) {
                    paths.add(validatedPath)
                }
            }
            return paths.toList()
        }
}
