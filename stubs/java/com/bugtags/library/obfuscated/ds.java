/*
 * Stand-in for a Bugtags SDK type (com.bugtags.library.obfuscated.ds): a page of the Bugtags
 * report UI, as BugtagsActivity names it; not the vendor's code. The UI is not rebuilt.
 */
package com.bugtags.library.obfuscated;

public class ds {
}
