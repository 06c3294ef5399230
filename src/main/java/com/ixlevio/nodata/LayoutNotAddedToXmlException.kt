package com.ixlevio.nodata

/**
 * Thrown when a view that should be in the screen's layout (a no-data layout, a list parent) is
 * missing.
 */
class LayoutNotAddedToXmlException : Exception("Layout not added to the xml")
