/*
 * Stand-in for a Bugtags SDK type (com.bugtags.library.obfuscated.dk): the other page that
 * BugtagsActivity can open; not the vendor's code. The UI is not rebuilt.
 */
package com.bugtags.library.obfuscated;

public class dk extends ds {
}
