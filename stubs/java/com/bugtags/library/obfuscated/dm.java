/*
 * Stand-in for a Bugtags SDK type (com.bugtags.library.obfuscated.dm): the report page that
 * BugtagsActivity opens first; not the vendor's code. The UI is not rebuilt.
 */
package com.bugtags.library.obfuscated;

public class dm extends ds {
}
