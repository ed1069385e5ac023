// Stand-in for the state class of an obfuscated Play services class that k.java rewrites; present only so
// that k.java builds. Nothing calls it.
package com.google.android.gms.crypto;

final class f {
    long A, B, D, E, F, G, H, I, J, K, L, M;
    long N, O, P, Q, R, S, a, b, c, d, e, f;
    long g, h, i, j, l, m, n, o, p, q, s, t;
    long u, v, w, x, z, ʻʼ, ʻˆ, ʻˈ, ʻٴ, ʻᴵ, ʻᵢ, ʻﹶ;
    long ʼ, ʼʽ, ʼʾ, ʼˈ, ʼˊ, ʼˑ, ʼٴ, ʼⁱ, ʼﹶ, ʽʻ, ʽʽ, ʽˊ;
    long ʽˑ, ʽי, ʽᵎ, ʽﾞ, ʾʾ, ʾˏ, ʾٴ, ʾᐧ, ʾᴵ, ʾᵢ, ʾⁱ, ʿʼ;
    long ʿʽ, ʿי, ʿᵔ, ʿﹳ, ʿﹶ, ʿﾞ, ˆʻ, ˆʾ, ˆʿ, ˆˉ, ˆـ, ˆٴ;
    long ˈ, ˈˑ, ˈᵔ, ˈⁱ, ˉʻ, ˉʾ, ˉˆ, ˉˋ, ˉᵎ, ˉﹶ, ˊ, ˊʾ;
    long ˊי, ˊـ, ˊᐧ, ˋʼ, ˋʽ, ˋʾ, ˋˊ, ˋˋ, ˋᴵ, ˋᵎ, ˎʼ, ˎˆ;
    long ˎי, ˎﾞ, ˏ, ˏˈ, ˏˉ, ˏˑ, ˏᴵ, ˏᵎ, ˑʾ, ˑˆ, ˑﹳ, יʼ;
    long יʾ, יˆ, יˏ, יᴵ, ـʻ, ـʼ, ـˉ, ـˏ, ــ, ـᵢ, ـⁱ, ـﹶ;
    long ٴʼ, ٴʽ, ٴʾ, ٴˆ, ٴˉ, ٴᐧ, ٴᵢ, ٴﹳ, ٴﹶ, ᐧʾ, ᐧˊ, ᐧˋ;
    long ᐧˎ, ᐧٴ, ᐧᵔ, ᴵʽ, ᴵˈ, ᴵـ, ᴵﹳ, ᵎʾ, ᵎʿ, ᵎˉ, ᵎﹶ, ᵔʻ;
    long ᵔʾ, ᵔʿ, ᵔˈ, ᵔـ, ᵢʾ, ᵢˈ, ᵢˑ, ᵢـ, ᵢᵢ, ᵢﹳ, ⁱʽ, ⁱˊ;
    long ⁱˋ, ⁱˎ, ⁱـ, ﹳ, ﹳˋ, ﹳٴ, ﹳᴵ, ﹳᵢ, ﹳﾞ, ﹶˊ, ﹶי, ﹶـ;
    long ﹶᵎ, ﾞ, ﾞʾ, ﾞᐧ, ﾞᵔ, ﾞᵢ, ﾞﾞ;
}
