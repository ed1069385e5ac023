// Stand-in for the interface of an obfuscated Play services class that k.java implements; present only so
// that k.java builds. Nothing calls it.
package com.google.android.gms.crypto;

interface h {
    void ˑʾ(byte[] input, byte[] output);
}
