/*
 * Declares another empty package-private class with no fields or methods.
 */
package com.bralelin.IntentionMotivator.synth;

class Reserved2 {
}
