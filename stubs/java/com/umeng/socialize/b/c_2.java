/*
 * Stand-in for a type of the Umeng social SDK, under the app's name com.umeng.socialize.b.c_2;
 * not the vendor's code. The app only names it as a parameter type of its share callbacks.
 */
package com.umeng.socialize.b;

public class c_2 {
}
