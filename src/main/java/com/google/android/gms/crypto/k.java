package com.google.android.gms.crypto;

/**
 * Holds one f and rewrites its fields in place on every call. The f is shared by reference, so
 * every other holder of the same f sees each update. Calls on one f must not overlap, because each
 * step reads fields that an interleaved call could be rewriting halfway through.
 */
final class k implements h {
    final f ˑʾ;

    /**
     * The reference is stored as given, not copied. A null f only shows up when ˑʾ runs, as a
     * NullPointerException on the first field read.
     */
    k(f cipherState) {
        this.ˑʾ = cipherState;
    }

    /**
     * Uses only &, | and ^, so there are no carries. Bit n of every result depends only on bit n
     * of the operands, and no step can overflow whatever the field width. For example, with 1100
     * and 1010, AND gives 1000, OR gives 1110 and XOR gives 0110, each bit on its own. Writing v ^
     * -1 takes the complement of v, because -1 has every bit set: 5 ^ -1 is -6. So a & (b ^ -1)
     * keeps the bits of a that are clear in b: 1100 & ~1010 = 0100. The fields are both inputs and
     * outputs, and many are overwritten several times. The order of the assignments therefore
     * decides which value each later line reads, and moving any line changes the result.
     */
    @Override // com.google.android.gms.b.h
    public void ˑʾ(byte[] input, byte[] output) {
        // The field is final, so this local only spares repeated reads of this.ˑʾ. Every write
        // below lands in the shared f.
        f cipherState = this.ˑʾ;
        // ʿᵔ is read before it is rewritten, so the result depends on what was left in f before
        // the call. Calling twice does not leave the same state as calling once.
        cipherState.ʿᵔ = cipherState.ⁱˎ ^ cipherState.ʿᵔ;
        cipherState.ʿᵔ = cipherState.ʿᵔ & (cipherState.ˋˊ ^ -1);
        cipherState.ʿᵔ = cipherState.ʼﹶ ^ cipherState.ʿᵔ;
        cipherState.ᵔـ = cipherState.ʿᵔ ^ cipherState.ᵔـ;
        cipherState.ᵔـ = cipherState.יʾ & (cipherState.ᵔـ ^ -1);
        cipherState.ᵔـ = cipherState.B ^ cipherState.ᵔـ;
        // ⁱˊ comes in holding whatever is stored in it before the call; the last step of this
        // method stores the complement of יˆ there. Its new value is read by many steps below and
        // is folded into D before it is rebuilt further down.
        cipherState.ⁱˊ = cipherState.ᵔـ ^ cipherState.ⁱˊ;
        cipherState.ᵔـ = cipherState.ⁱˊ & (cipherState.o ^ -1);
        cipherState.B = cipherState.ʼʽ & cipherState.ᵔـ;
        // יʾ and the next line's ʿᵔ split ʼʽ by ⁱˊ. The two share no set bit, and their OR is ʼʽ.
        // For example, ʼʽ=1110 and ⁱˊ=1010 give 0100 and 1010.
        cipherState.יʾ = cipherState.ʼʽ & (cipherState.ⁱˊ ^ -1);
        cipherState.ʿᵔ = cipherState.ʼʽ & cipherState.ⁱˊ;
        cipherState.ʼﹶ = cipherState.ⁱˊ & cipherState.o;
        // This equals o & ~ⁱˊ, because ʼﹶ is o & ⁱˊ. For example, o=1100 and ⁱˊ=1010 give ʼﹶ=1000
        // and a result of 0100.
        cipherState.ⁱˎ = cipherState.o & (cipherState.ʼﹶ ^ -1);
        cipherState.ʿי = cipherState.ʼﹶ ^ cipherState.ʿי;
        cipherState.ʿᵔ = cipherState.ʼﹶ ^ cipherState.ʿᵔ;
        cipherState.ʾᵢ = cipherState.ᵎﹶ & cipherState.ʿᵔ;
        cipherState.ʿᵔ = cipherState.ʿᵔ | cipherState.ᵎﹶ;
        cipherState.J = cipherState.ʼʽ & cipherState.ʼﹶ;
        // ʼﹶ lies inside ⁱˊ, so this clears the bits of ⁱˊ where ʼʽ and o are both set. For
        // example, ⁱˊ=1010, o=1100 and ʼʽ=1001 give 0010.
        cipherState.J = cipherState.ⁱˊ ^ cipherState.J;
        cipherState.J = cipherState.J | cipherState.ᵎﹶ;
        cipherState.x = cipherState.ʼﹶ ^ cipherState.x;
        cipherState.ﹳᴵ = cipherState.ᵎﹶ & cipherState.x;
        cipherState.ﹳᴵ = cipherState.ʿי ^ cipherState.ﹳᴵ;
        cipherState.ٴᐧ = cipherState.x | cipherState.ᵎﹶ;
        cipherState.ٴᐧ = cipherState.ʿי ^ cipherState.ٴᐧ;
        cipherState.ـʼ = cipherState.ⁱˊ ^ cipherState.ـʼ;
        cipherState.ـʼ = cipherState.ᵎﹶ & cipherState.ـʼ;
        cipherState.ـʼ = cipherState.x ^ cipherState.ـʼ;
        cipherState.ـʼ = cipherState.ـʼ & (cipherState.ٴʾ ^ -1);
        // x now holds ⁱˊ | o. It takes several different values in this method, and each reader
        // sees only the latest one.
        cipherState.x = cipherState.ⁱˊ | cipherState.o;
        cipherState.ʿי = cipherState.ʼʽ & (cipherState.x ^ -1);
        cipherState.ʿי = cipherState.o ^ cipherState.ʿי;
        cipherState.ʿי = cipherState.ᵎﹶ & cipherState.ʿי;
        cipherState.L = cipherState.ʼʽ & cipherState.x;
        cipherState.L = cipherState.ⁱˎ ^ cipherState.L;
        cipherState.ˎˆ = cipherState.ᵎﹶ | cipherState.L;
        cipherState.ˎˆ = cipherState.ˎﾞ ^ cipherState.ˎˆ;
        cipherState.ʿי = cipherState.L ^ cipherState.ʿי;
        cipherState.ʿי = cipherState.ʿי & (cipherState.ٴʾ ^ -1);
        // L was already replaced on its way into ˎˆ, so ʼʽ & x is taken again. x must still be ⁱˊ
        // | o at this point, which is why this step comes before the one that narrows x.
        cipherState.L = cipherState.ʼʽ & cipherState.x;
        // x becomes ⁱˊ & ~o, since (ⁱˊ | o) & ~o drops the bits of o. For example, ⁱˊ=1010 and
        // o=1100 give 1110 & 0011 = 0010.
        cipherState.x = cipherState.x & (cipherState.o ^ -1);
        cipherState.L = cipherState.x ^ cipherState.L;
        cipherState.L = cipherState.ᵎﹶ | cipherState.L;
        cipherState.ˎﾞ = cipherState.ʼʽ & (cipherState.x ^ -1);
        cipherState.ˎﾞ = cipherState.ᵔـ ^ cipherState.ˎﾞ;
        cipherState.ˎﾞ = cipherState.ˎﾞ & (cipherState.ᵎﹶ ^ -1);
        // This gives the same value as the ⁱˎ step above, since neither o nor ⁱˊ has changed in
        // between.
        cipherState.ﹳ = cipherState.o & (cipherState.ⁱˊ ^ -1);
        cipherState.ˏˉ = cipherState.ﹳ ^ cipherState.ˏˉ;
        cipherState.ˉʻ = cipherState.ˏˉ & (cipherState.ᵎﹶ ^ -1);
        cipherState.ˉʻ = cipherState.יʾ ^ cipherState.ˉʻ;
        cipherState.ˉʻ = cipherState.ٴʾ | cipherState.ˉʻ;
        cipherState.ˉʻ = cipherState.ˎˆ ^ cipherState.ˉʻ;
        // This forms the same product that started ˉʻ. ˉʻ has changed since then, but ˏˉ and ᵎﹶ
        // have not.
        cipherState.ˎˆ = cipherState.ˏˉ & (cipherState.ᵎﹶ ^ -1);
        cipherState.ˎˆ = cipherState.ⁱˊ ^ cipherState.ˎˆ;
        cipherState.ˎˆ = cipherState.ٴʾ | cipherState.ˎˆ;
        cipherState.יʾ = cipherState.ʼʽ & cipherState.ﹳ;
        cipherState.יʾ = cipherState.x ^ cipherState.יʾ;
        cipherState.ˎﾞ = cipherState.יʾ ^ cipherState.ˎﾞ;
        cipherState.ˎﾞ = cipherState.ٴʾ | cipherState.ˎﾞ;
        // x becomes ⁱˊ ^ o here, its third value in this block. The steps after this read only
        // this value.
        cipherState.x = cipherState.ⁱˊ ^ cipherState.o;
        cipherState.B = cipherState.x ^ cipherState.B;
        cipherState.J = cipherState.B ^ cipherState.J;
        cipherState.ـʼ = cipherState.J ^ cipherState.ـʼ;
        cipherState.J = cipherState.ʼʽ & (cipherState.x ^ -1);
        cipherState.J = cipherState.ⁱˎ ^ cipherState.J;
        cipherState.L = cipherState.J ^ cipherState.L;
        cipherState.ˎﾞ = cipherState.L ^ cipherState.ˎﾞ;
        // This is the same product as the J step just above. J has been changed in between, so the
        // product is formed again.
        cipherState.L = cipherState.ʼʽ & (cipherState.x ^ -1);
        cipherState.L = cipherState.ᵔـ ^ cipherState.L;
        cipherState.L = cipherState.ᵎﹶ & cipherState.L;
        cipherState.L = cipherState.ˏˉ ^ cipherState.L;
        cipherState.L = cipherState.L & (cipherState.ٴʾ ^ -1);
        cipherState.L = cipherState.ﹳᴵ ^ cipherState.L;
        cipherState.L = cipherState.ˉᵎ & (cipherState.L ^ -1);
        cipherState.ﹳᴵ = cipherState.ʼʽ & cipherState.x;
        cipherState.ﹳᴵ = cipherState.ᵔـ ^ cipherState.ﹳᴵ;
        cipherState.ﹳᴵ = cipherState.ﹳᴵ & (cipherState.ᵎﹶ ^ -1);
        cipherState.ﹳᴵ = cipherState.ʼﹶ ^ cipherState.ﹳᴵ;
        cipherState.ﹳᴵ = cipherState.ﹳᴵ & (cipherState.ٴʾ ^ -1);
        cipherState.ﹳᴵ = cipherState.ٴᐧ ^ cipherState.ﹳᴵ;
        cipherState.ﹳᴵ = cipherState.ﹳᴵ & cipherState.ˉᵎ;
        cipherState.ﹳᴵ = cipherState.ˎﾞ ^ cipherState.ﹳᴵ;
        cipherState.ᐧˋ = cipherState.ﹳᴵ ^ cipherState.ᐧˋ;
        cipherState.ʽˑ = cipherState.ʽˑ & cipherState.ᐧˋ;
        cipherState.ʽˑ = cipherState.ﹶˊ ^ cipherState.ʽˑ;
        cipherState.ﹶˊ = cipherState.ᐧˋ & cipherState.ˆʾ;
        cipherState.ﹶˊ = cipherState.ˋᴵ ^ cipherState.ﹶˊ;
        cipherState.ˊ = cipherState.ᐧˋ & cipherState.ˊ;
        cipherState.ˊ = cipherState.ᵢـ ^ cipherState.ˊ;
        cipherState.ˊ = cipherState.l & cipherState.ˊ;
        cipherState.ᵔˈ = cipherState.ᐧˋ | cipherState.ᵔˈ;
        cipherState.ᵔˈ = cipherState.ˆʾ ^ cipherState.ᵔˈ;
        cipherState.ˊ = cipherState.ᵔˈ ^ cipherState.ˊ;
        // ʼʽ is read here before it is reassigned lower down. Moving this step below that point
        // would mix in a different value.
        cipherState.ˊ = cipherState.ˊ ^ cipherState.ʼʽ;
        cipherState.ᵔˈ = cipherState.ˊ & cipherState.ˈᵔ;
        cipherState.ˆʾ = cipherState.ˈᵔ & (cipherState.ᵔˈ ^ -1);
        cipherState.ᵢـ = cipherState.ˊ & (cipherState.ˈᵔ ^ -1);
        cipherState.ˋᴵ = cipherState.ˎʼ & cipherState.ˊ;
        cipherState.ﹳᴵ = cipherState.ˊ ^ cipherState.ˈᵔ;
        cipherState.ˎﾞ = cipherState.ˈᵔ | cipherState.ˊ;
        cipherState.ٴᐧ = cipherState.ˈᵔ & (cipherState.ˊ ^ -1);
        cipherState.יᴵ = cipherState.ᐧˋ & (cipherState.יᴵ ^ -1);
        cipherState.יᴵ = cipherState.ـˉ ^ cipherState.יᴵ;
        cipherState.יᴵ = cipherState.l & (cipherState.יᴵ ^ -1);
        cipherState.יᴵ = cipherState.ʽˑ ^ cipherState.יᴵ;
        cipherState.ᵢﹳ = cipherState.יᴵ ^ cipherState.ᵢﹳ;
        cipherState.יᴵ = cipherState.ᵢﹳ | cipherState.ʻﹶ;
        // This equals ᵢﹳ & ~ʻﹶ, because a ^ (b | a) clears the bits of a. For example, ᵢﹳ=1100 and
        // ʻﹶ=1010 give 1110 ^ 1010 = 0100.
        cipherState.יᴵ = cipherState.ʻﹶ ^ cipherState.יᴵ;
        cipherState.יᴵ = cipherState.יᴵ & (cipherState.ᴵـ ^ -1);
        // ʽˑ was already read above, through יᴵ. Overwriting it with ~ᵢﹳ now leaves this call's
        // earlier results unchanged and only affects later readers.
        cipherState.ʽˑ = cipherState.ᵢﹳ ^ -1;
        cipherState.ـˉ = cipherState.ʻﹶ & (cipherState.ᵢﹳ ^ -1);
        cipherState.ـˉ = cipherState.ᴵـ | cipherState.ـˉ;
        cipherState.ᵔـ = cipherState.ʻﹶ ^ cipherState.ᵢﹳ;
        cipherState.ˏˉ = cipherState.ᵔـ & cipherState.ᴵـ;
        cipherState.J = cipherState.ᵢﹳ | cipherState.ʻﹶ;
        cipherState.a = cipherState.a & cipherState.ᐧˋ;
        cipherState.a = cipherState.s ^ cipherState.a;
        cipherState.a = cipherState.l & (cipherState.a ^ -1);
        cipherState.ʽﾞ = cipherState.ᐧˋ & (cipherState.ʽﾞ ^ -1);
        cipherState.ʽﾞ = cipherState.ٴˆ ^ cipherState.ʽﾞ;
        cipherState.a = cipherState.ʽﾞ ^ cipherState.a;
        cipherState.ˏˈ = cipherState.a ^ cipherState.ˏˈ;
        // a and the next line's ʽﾞ get the same value, ˏˈ & ~ˏˑ. Each is then read again at the
        // head of its own chain on the next call.
        cipherState.a = cipherState.ˏˈ & (cipherState.ˏˑ ^ -1);
        cipherState.ʽﾞ = cipherState.ˏˈ & (cipherState.ˏˑ ^ -1);
        cipherState.ﾞʾ = cipherState.ﾞʾ & cipherState.ᐧˋ;
        cipherState.ﾞʾ = cipherState.p ^ cipherState.ﾞʾ;
        cipherState.ﾞʾ = cipherState.l & (cipherState.ﾞʾ ^ -1);
        cipherState.ﾞʾ = cipherState.ﹶˊ ^ cipherState.ﾞʾ;
        cipherState.ˆˉ = cipherState.ﾞʾ ^ cipherState.ˆˉ;
        cipherState.ﾞʾ = cipherState.ﹶᵎ & (cipherState.ˆˉ ^ -1);
        // ﹶˊ was used as an input just above. Replacing it with ~ˆˉ now affects only the steps
        // after this one.
        cipherState.ﹶˊ = cipherState.ˆˉ ^ -1;
        cipherState.p = cipherState.ʼʽ & (cipherState.x ^ -1);
        cipherState.p = cipherState.o ^ cipherState.p;
        cipherState.p = cipherState.p | cipherState.ᵎﹶ;
        cipherState.p = cipherState.יʾ ^ cipherState.p;
        cipherState.ʿי = cipherState.p ^ cipherState.ʿי;
        cipherState.L = cipherState.ʿי ^ cipherState.L;
        // Everything below that reads ˋˊ sees this updated value; the opening block read the value
        // it had on entry.
        cipherState.ˋˊ = cipherState.L ^ cipherState.ˋˊ;
        cipherState.H = cipherState.H & (cipherState.ˋˊ ^ -1);
        cipherState.H = cipherState.D ^ cipherState.H;
        cipherState.D = cipherState.ˋˊ | cipherState.ʿʼ;
        cipherState.D = cipherState.ˋʾ ^ cipherState.D;
        cipherState.D = cipherState.ᴵﹳ & (cipherState.D ^ -1);
        cipherState.D = cipherState.ˑʾ ^ cipherState.D;
        cipherState.D = cipherState.D | cipherState.ᵢᵢ;
        cipherState.ﾞﾞ = cipherState.ﾞﾞ & (cipherState.ˋˊ ^ -1);
        cipherState.ﾞﾞ = cipherState.ᵎʿ ^ cipherState.ﾞﾞ;
        cipherState.ﾞﾞ = cipherState.ᴵﹳ & (cipherState.ﾞﾞ ^ -1);
        cipherState.ˆʻ = cipherState.ˋˊ & (cipherState.ˆʻ ^ -1);
        cipherState.ˆʻ = cipherState.n ^ cipherState.ˆʻ;
        cipherState.ᵎʿ = cipherState.ʿʼ & (cipherState.ˋˊ ^ -1);
        cipherState.ᵎʿ = cipherState.n ^ cipherState.ᵎʿ;
        cipherState.ʽᵎ = cipherState.ˋˊ | cipherState.ʽᵎ;
        cipherState.ʽᵎ = cipherState.E ^ cipherState.ʽᵎ;
        cipherState.ʽᵎ = cipherState.ᴵﹳ & (cipherState.ʽᵎ ^ -1);
        cipherState.ʽᵎ = cipherState.ˆʻ ^ cipherState.ʽᵎ;
        cipherState.ʼʾ = cipherState.ˋˊ | cipherState.ʼʾ;
        cipherState.ʼʾ = cipherState.ʻˈ ^ cipherState.ʼʾ;
        cipherState.ʼʾ = cipherState.ʼʾ & cipherState.ᴵﹳ;
        cipherState.ʼʾ = cipherState.ᵎʿ ^ cipherState.ʼʾ;
        cipherState.ʼʾ = cipherState.ʼʾ | cipherState.ᵢᵢ;
        cipherState.ʼʾ = cipherState.ʽᵎ ^ cipherState.ʼʾ;
        cipherState.ʿﾞ = cipherState.ʼʾ ^ cipherState.ʿﾞ;
        cipherState.ʼʾ = cipherState.ʿﾞ & (cipherState.ˊ ^ -1);
        cipherState.ʼʾ = cipherState.ٴᐧ ^ cipherState.ʼʾ;
        cipherState.ʼʾ = cipherState.ˎʼ & cipherState.ʼʾ;
        cipherState.ʽᵎ = cipherState.ʿﾞ & (cipherState.ˊ ^ -1);
        // This equals ˊ | ʿﾞ, because a ^ (b & ~a) adds the bits of b that a lacks. For example,
        // ˊ=1010 and ʿﾞ=0110 give 1010 ^ 0100 = 1110.
        cipherState.ʽᵎ = cipherState.ˊ ^ cipherState.ʽᵎ;
        cipherState.ʼʾ = cipherState.ʽᵎ ^ cipherState.ʼʾ;
        cipherState.ᵎʿ = cipherState.ʿﾞ & cipherState.ᵔˈ;
        cipherState.ᵎʿ = cipherState.ﹳᴵ ^ cipherState.ᵎʿ;
        cipherState.ˋᴵ = cipherState.ᵎʿ ^ cipherState.ˋᴵ;
        cipherState.ʻˈ = cipherState.ʿﾞ & (cipherState.ᵔˈ ^ -1);
        cipherState.ˆʻ = cipherState.ʻˈ & (cipherState.ˎʼ ^ -1);
        cipherState.ˆʻ = cipherState.ᵎʿ ^ cipherState.ˆʻ;
        cipherState.ʻˈ = cipherState.ˎʼ | cipherState.ʻˈ;
        cipherState.ʻˈ = cipherState.ʽᵎ ^ cipherState.ʻˈ;
        cipherState.ʽᵎ = cipherState.ʿﾞ & (cipherState.ˎﾞ ^ -1);
        // By the same identity, this equals ˎﾞ | ʿﾞ.
        cipherState.ʽᵎ = cipherState.ˎﾞ ^ cipherState.ʽᵎ;
        cipherState.ʽᵎ = cipherState.ʽᵎ | cipherState.ˎʼ;
        cipherState.ᵎʿ = cipherState.ʿﾞ & cipherState.ˎﾞ;
        cipherState.ᵎʿ = cipherState.ᵢـ ^ cipherState.ᵎʿ;
        cipherState.E = cipherState.ʿﾞ & cipherState.ˊ;
        cipherState.E = cipherState.ﹳᴵ ^ cipherState.E;
        cipherState.ﹳᴵ = cipherState.ʿﾞ & (cipherState.ˈᵔ ^ -1);
        // By the same identity, this equals ˈᵔ | ʿﾞ.
        cipherState.ﹳᴵ = cipherState.ˈᵔ ^ cipherState.ﹳᴵ;
        cipherState.n = cipherState.ʿﾞ & (cipherState.ˈᵔ ^ -1);
        cipherState.n = cipherState.n & (cipherState.ˎʼ ^ -1);
        cipherState.n = cipherState.ﹳᴵ ^ cipherState.n;
        cipherState.ﹳᴵ = cipherState.ʿﾞ & cipherState.ᵔˈ;
        cipherState.ˑʾ = cipherState.ʿﾞ & cipherState.ٴᐧ;
        cipherState.ˑʾ = cipherState.ˈᵔ ^ cipherState.ˑʾ;
        cipherState.ˋʾ = cipherState.ʿﾞ & (cipherState.ᵔˈ ^ -1);
        cipherState.ˋʾ = cipherState.ٴᐧ ^ cipherState.ˋʾ;
        cipherState.L = cipherState.ʿﾞ & cipherState.ᵢـ;
        cipherState.ʿי = cipherState.ʿﾞ & cipherState.ˈᵔ;
        cipherState.ʿי = cipherState.ᵢـ ^ cipherState.ʿי;
        cipherState.ʿי = cipherState.ʿי & (cipherState.ˎʼ ^ -1);
        cipherState.ʿי = cipherState.E ^ cipherState.ʿי;
        cipherState.E = cipherState.ˊ ^ cipherState.ʿﾞ;
        cipherState.E = cipherState.E ^ cipherState.ˎʼ;
        cipherState.ˆʾ = cipherState.ˆʾ ^ cipherState.ʿﾞ;
        cipherState.ˆʾ = cipherState.ˎʼ & (cipherState.ˆʾ ^ -1);
        cipherState.ˆʾ = cipherState.ﹳᴵ ^ cipherState.ˆʾ;
        cipherState.ˎﾞ = cipherState.ʿﾞ & (cipherState.ˎﾞ ^ -1);
        cipherState.ˎﾞ = cipherState.ˎʼ | cipherState.ˎﾞ;
        cipherState.ˎﾞ = cipherState.ˑʾ ^ cipherState.ˎﾞ;
        cipherState.ᵔˈ = cipherState.ʿﾞ & cipherState.ᵔˈ;
        cipherState.ᵔˈ = cipherState.ˈᵔ ^ cipherState.ᵔˈ;
        cipherState.ᵔˈ = cipherState.ˎʼ & cipherState.ᵔˈ;
        cipherState.ᵔˈ = cipherState.ﹳᴵ ^ cipherState.ᵔˈ;
        // This reads ˋˊ after its update, not the value the opening block used.
        cipherState.ʿʼ = cipherState.ʿʼ ^ cipherState.ˋˊ;
        cipherState.ﾞﾞ = cipherState.ʿʼ ^ cipherState.ﾞﾞ;
        cipherState.ʿʼ = cipherState.ˋˊ | cipherState.F;
        cipherState.ʿʼ = cipherState.ﾞᵔ ^ cipherState.ʿʼ;
        cipherState.ʿʽ = cipherState.ʿʼ ^ cipherState.ʿʽ;
        cipherState.ʿʽ = cipherState.ʿʽ & (cipherState.ᵢᵢ ^ -1);
        cipherState.ʿʼ = cipherState.G & (cipherState.ˋˊ ^ -1);
        cipherState.ʿʼ = cipherState.I ^ cipherState.ʿʼ;
        // o takes a new value here. All of the opening block's reads of o come before this point,
        // and ʿʼ keeps the complement of this new o.
        cipherState.o = cipherState.ʿʼ ^ cipherState.o;
        cipherState.ʿʼ = cipherState.o ^ -1;
        cipherState.ﾞᵔ = cipherState.ﹳﾞ & cipherState.ˋˊ;
        cipherState.ﾞᵔ = cipherState.ʽʻ ^ cipherState.ﾞᵔ;
        cipherState.ʽי = cipherState.ﾞᵔ ^ cipherState.ʽי;
        cipherState.ﾞᵔ = cipherState.ʽי & (cipherState.ﹶᵎ ^ -1);
        cipherState.ˑʾ = cipherState.ﹶᵎ & (cipherState.ʽי ^ -1);
        cipherState.ᵢـ = cipherState.ʽי & cipherState.ﹶᵎ;
        cipherState.p = cipherState.ﹶᵎ & (cipherState.ᵢـ ^ -1);
        cipherState.יʾ = cipherState.ʽי ^ cipherState.ﹶᵎ;
        cipherState.ٴˆ = cipherState.יʾ & cipherState.ˆˉ;
        cipherState.s = cipherState.ʽי ^ -1;
        cipherState.ⁱˎ = cipherState.ʽי | cipherState.ﹶᵎ;
        cipherState.B = cipherState.ⁱˎ & (cipherState.ﹶᵎ ^ -1);
        cipherState.h = cipherState.ˋˊ | cipherState.h;
        cipherState.h = cipherState.ᐧᵔ ^ cipherState.h;
        cipherState.h = cipherState.h & cipherState.ᴵﹳ;
        cipherState.G = cipherState.ˋˊ & (cipherState.G ^ -1);
        cipherState.G = cipherState.I ^ cipherState.G;
        cipherState.ᵎˉ = cipherState.G ^ cipherState.ᵎˉ;
        cipherState.G = cipherState.ᵎˉ & cipherState.ˏˑ;
        cipherState.I = cipherState.ᵎˉ & (cipherState.ˏˈ ^ -1);
        cipherState.q = cipherState.ˋˊ | cipherState.q;
        cipherState.q = cipherState.m ^ cipherState.q;
        cipherState.ʼⁱ = cipherState.q ^ cipherState.ʼⁱ;
        cipherState.ʿʽ = cipherState.ʼⁱ ^ cipherState.ʿʽ;
        cipherState.ˊᐧ = cipherState.ʿʽ ^ cipherState.ˊᐧ;
        cipherState.ʾٴ = cipherState.ʾٴ & cipherState.ˋˊ;
        cipherState.ʾٴ = cipherState.F ^ cipherState.ʾٴ;
        cipherState.ʾٴ = cipherState.ᴵﹳ & (cipherState.ʾٴ ^ -1);
        cipherState.ʾٴ = cipherState.H ^ cipherState.ʾٴ;
        cipherState.ʾٴ = cipherState.ʾٴ & (cipherState.ᵢᵢ ^ -1);
        cipherState.ʾٴ = cipherState.ﾞﾞ ^ cipherState.ʾٴ;
        cipherState.ʾᐧ = cipherState.ʾٴ ^ cipherState.ʾᐧ;
        cipherState.ʾٴ = cipherState.ʾᐧ & cipherState.ᵢﹳ;
        cipherState.m = cipherState.m & (cipherState.ˋˊ ^ -1);
        cipherState.m = cipherState.ˑﹳ ^ cipherState.m;
        cipherState.h = cipherState.m ^ cipherState.h;
        cipherState.D = cipherState.h ^ cipherState.D;
        // D takes in ⁱˊ while ⁱˊ still holds the value from the opening block. ⁱˊ is rebuilt a few
        // steps later, so these two steps must keep this order.
        cipherState.D = cipherState.D ^ cipherState.ⁱˊ;
        cipherState.h = cipherState.D | cipherState.ᴵـ;
        cipherState.m = cipherState.D & cipherState.ᴵـ;
        cipherState.ˑﹳ = cipherState.D ^ -1;
        cipherState.ﹳﾞ = cipherState.ˋˊ | cipherState.ﹳﾞ;
        cipherState.ﹳﾞ = cipherState.ʽʻ ^ cipherState.ﹳﾞ;
        cipherState.ˏ = cipherState.ﹳﾞ ^ cipherState.ˏ;
        cipherState.ﹳﾞ = cipherState.ˏ ^ -1;
        cipherState.x = cipherState.ʼʽ & cipherState.x;
        cipherState.x = cipherState.ﹳ ^ cipherState.x;
        cipherState.x = cipherState.ᵎﹶ & cipherState.x;
        // Both ʼʽ and ʼﹶ still carry their opening-block values here. ʼʽ is reassigned just after,
        // and ʼﹶ soon after, so this step cannot move down.
        cipherState.ⁱˊ = cipherState.ʼʽ & (cipherState.ⁱˊ ^ -1);
        cipherState.ⁱˊ = cipherState.ʼﹶ ^ cipherState.ⁱˊ;
        cipherState.x = cipherState.ⁱˊ ^ cipherState.x;
        cipherState.x = cipherState.ٴʾ | cipherState.x;
        cipherState.ʾᵢ = cipherState.ⁱˊ ^ cipherState.ʾᵢ;
        cipherState.x = cipherState.ʾᵢ ^ cipherState.x;
        cipherState.x = cipherState.ˉᵎ & (cipherState.x ^ -1);
        cipherState.x = cipherState.ـʼ ^ cipherState.x;
        cipherState.ᵢˑ = cipherState.x ^ cipherState.ᵢˑ;
        cipherState.x = cipherState.ᵢˑ | cipherState.ˆـ;
        cipherState.ـʼ = cipherState.ˉﹶ | cipherState.x;
        cipherState.ـʼ = cipherState.ᵢˑ ^ cipherState.ـʼ;
        cipherState.ʾᵢ = cipherState.x & cipherState.ٴʼ;
        cipherState.x = cipherState.ٴʼ & (cipherState.x ^ -1);
        cipherState.x = cipherState.ـʼ ^ cipherState.x;
        cipherState.ـʼ = cipherState.ˆـ & (cipherState.ᵢˑ ^ -1);
        cipherState.ʼﹶ = cipherState.ˆـ & (cipherState.ـʼ ^ -1);
        cipherState.ﹳᵢ = cipherState.ـʼ ^ cipherState.ﹳᵢ;
        cipherState.ﹳᵢ = cipherState.ﹳᵢ & (cipherState.ٴʼ ^ -1);
        cipherState.ﹳᵢ = cipherState.i ^ cipherState.ﹳᵢ;
        cipherState.ٴʽ = cipherState.ـʼ ^ cipherState.ٴʽ;
        cipherState.ʼʽ = cipherState.ᵢˑ & (cipherState.ˆـ ^ -1);
        cipherState.ᵎﹶ = cipherState.ٴʼ & (cipherState.ʼʽ ^ -1);
        cipherState.ᵎﹶ = cipherState.ٴʽ ^ cipherState.ᵎﹶ;
        cipherState.ˉˋ = cipherState.ᵎﹶ ^ cipherState.ˉˋ;
        cipherState.d = cipherState.ʼʽ ^ cipherState.d;
        cipherState.d = cipherState.ٴʼ & (cipherState.d ^ -1);
        cipherState.d = cipherState.ʼﹶ ^ cipherState.d;
        cipherState.d = cipherState.ـᵢ & (cipherState.d ^ -1);
        cipherState.ʼﹶ = cipherState.ˆـ | cipherState.ʼʽ;
        cipherState.ᵎﹶ = cipherState.ᵢˑ ^ cipherState.ˆـ;
        cipherState.ٴʽ = cipherState.ᵎﹶ & (cipherState.ˉﹶ ^ -1);
        // This equals ᵎﹶ & ˉﹶ, because a ^ (a & ~b) keeps only the bits of a that are also in b.
        // For example, 1100 and 1010 give 1000.
        cipherState.ٴʽ = cipherState.ᵎﹶ ^ cipherState.ٴʽ;
        cipherState.ٴʽ = cipherState.ٴʽ & cipherState.ٴʼ;
        cipherState.ٴʽ = cipherState.i ^ cipherState.ٴʽ;
        cipherState.ٴʽ = cipherState.ـᵢ & (cipherState.ٴʽ ^ -1);
        cipherState.ٴʽ = cipherState.x ^ cipherState.ٴʽ;
        cipherState.ٴʽ = cipherState.ʾⁱ | cipherState.ٴʽ;
        cipherState.ʾˏ = cipherState.ᵎﹶ ^ cipherState.ʾˏ;
        cipherState.x = cipherState.ʾˏ & (cipherState.ٴʼ ^ -1);
        cipherState.x = cipherState.ʾˏ ^ cipherState.x;
        // After this step x and i hold the same value. The two steps above reduce x to ʾˏ & ٴʼ,
        // because ʾˏ ^ (ʾˏ & ~ٴʼ) keeps only the bits of ʾˏ that are also set in ٴʼ. For example,
        // ʾˏ=1100 and ٴʼ=1010 give 1000 for both.
        cipherState.i = cipherState.ʾˏ & cipherState.ٴʼ;
        cipherState.ʾˏ = cipherState.ٴʼ & (cipherState.ʾˏ ^ -1);
        cipherState.ʾˏ = cipherState.ـʼ ^ cipherState.ʾˏ;
        cipherState.ـʼ = cipherState.ˉﹶ | cipherState.ᵎﹶ;
        cipherState.ـʼ = cipherState.ʼʽ ^ cipherState.ـʼ;
        cipherState.ـʼ = cipherState.ٴʼ & (cipherState.ـʼ ^ -1);
        cipherState.ʼʽ = cipherState.ᵎﹶ ^ cipherState.ˉﹶ;
        cipherState.ʾᵢ = cipherState.ʼʽ ^ cipherState.ʾᵢ;
        cipherState.d = cipherState.ʾᵢ ^ cipherState.d;
        cipherState.ٴʽ = cipherState.d ^ cipherState.ٴʽ;
        cipherState.ﾞᐧ = cipherState.ٴʽ ^ cipherState.ﾞᐧ;
        cipherState.ٴʽ = cipherState.ʾᐧ & (cipherState.ﾞᐧ ^ -1);
        cipherState.ʾᵢ = cipherState.ﾞᐧ & cipherState.ⁱˎ;
        cipherState.ʼʽ = cipherState.ﾞᐧ & cipherState.ﾞᵔ;
        cipherState.ʼʽ = cipherState.B ^ cipherState.ʼʽ;
        cipherState.ﹳ = cipherState.ﾞᐧ & cipherState.ʽי;
        cipherState.ﹳ = cipherState.יʾ ^ cipherState.ﹳ;
        cipherState.ﹳ = cipherState.ﹳ & cipherState.ˆˉ;
        cipherState.ʽʻ = cipherState.ﾞᐧ ^ cipherState.ʾᐧ;
        cipherState.ﾞﾞ = cipherState.ﾞᐧ & cipherState.ﹶᵎ;
        cipherState.ﾞﾞ = cipherState.ʽי ^ cipherState.ﾞﾞ;
        cipherState.H = cipherState.ﾞﾞ & (cipherState.ˆˉ ^ -1);
        cipherState.F = cipherState.ﾞᐧ & (cipherState.ʽי ^ -1);
        cipherState.F = cipherState.ﾞᵔ ^ cipherState.F;
        cipherState.F = cipherState.F & (cipherState.ˆˉ ^ -1);
        cipherState.B = cipherState.ﾞᐧ & (cipherState.B ^ -1);
        cipherState.B = cipherState.ˑʾ ^ cipherState.B;
        cipherState.B = cipherState.B & (cipherState.ˆˉ ^ -1);
        cipherState.ﾞᵔ = cipherState.ﾞᐧ & (cipherState.ᵢـ ^ -1);
        cipherState.ﾞᵔ = cipherState.ⁱˎ ^ cipherState.ﾞᵔ;
        cipherState.ʿʽ = cipherState.ﾞᐧ & cipherState.ﹶᵎ;
        cipherState.H = cipherState.ʿʽ ^ cipherState.H;
        cipherState.ʿʽ = cipherState.ﾞᐧ & (cipherState.p ^ -1);
        cipherState.ʿʽ = cipherState.יʾ ^ cipherState.ʿʽ;
        cipherState.ʼⁱ = cipherState.ˆˉ | cipherState.ʿʽ;
        cipherState.q = cipherState.ﾞᐧ & (cipherState.ʽי ^ -1);
        cipherState.q = cipherState.ﹶᵎ ^ cipherState.q;
        cipherState.ᐧᵔ = cipherState.ˆˉ | cipherState.q;
        // ᐧᵔ and q now both hold ˆˉ | q, taken from the same q. They part only when each is xored
        // with a different field further down.
        cipherState.q = cipherState.ˆˉ | cipherState.q;
        cipherState.ˑʾ = cipherState.ﾞᐧ & cipherState.ˑʾ;
        cipherState.ˑʾ = cipherState.ˆˉ | cipherState.ˑʾ;
        cipherState.z = cipherState.ﾞᐧ & cipherState.ʾᐧ;
        cipherState.ʻᴵ = cipherState.ʾᐧ & (cipherState.z ^ -1);
        cipherState.ʼˊ = cipherState.ﹳٴ & cipherState.z;
        cipherState.ˉʾ = cipherState.ﾞᐧ | cipherState.ʾᐧ;
        cipherState.ٴﹶ = cipherState.ˉʾ & (cipherState.ʾᐧ ^ -1);
        cipherState.ﹳˋ = cipherState.ﾞᐧ & (cipherState.ʾᐧ ^ -1);
        // ⁱـ and e get the same value here. Each is then rebuilt along its own path.
        cipherState.ⁱـ = cipherState.ﹳٴ & cipherState.ﹳˋ;
        cipherState.e = cipherState.ﹳٴ & cipherState.ﹳˋ;
        cipherState.g = cipherState.ﾞᐧ & (cipherState.p ^ -1);
        cipherState.g = cipherState.ⁱˎ ^ cipherState.g;
        cipherState.ˑʾ = cipherState.g ^ cipherState.ˑʾ;
        cipherState.ʼⁱ = cipherState.g ^ cipherState.ʼⁱ;
        cipherState.g = cipherState.ﾞᐧ & (cipherState.ⁱˎ ^ -1);
        // This equals ⁱˎ | ﾞᐧ, for the same reason as the OR steps above.
        cipherState.g = cipherState.ⁱˎ ^ cipherState.g;
        cipherState.g = cipherState.ˆˉ | cipherState.g;
        cipherState.g = cipherState.ʾᵢ ^ cipherState.g;
        cipherState.ʾᵢ = cipherState.ﾞᐧ & (cipherState.p ^ -1);
        cipherState.ʼ = cipherState.ˆˉ | cipherState.ʾᵢ;
        cipherState.ʼ = cipherState.ʿʽ ^ cipherState.ʼ;
        cipherState.ᐧᵔ = cipherState.ʾᵢ ^ cipherState.ᐧᵔ;
        cipherState.ʾᵢ = cipherState.ﾞᐧ & (cipherState.יʾ ^ -1);
        cipherState.ʿʽ = cipherState.ʾᵢ & (cipherState.ˆˉ ^ -1);
        cipherState.ʿʽ = cipherState.ﾞᵔ ^ cipherState.ʿʽ;
        cipherState.ٴˆ = cipherState.ʾᵢ ^ cipherState.ٴˆ;
        cipherState.ʾᵢ = cipherState.ﾞᐧ & (cipherState.ﹶᵎ ^ -1);
        // This equals ﹶᵎ | ﾞᐧ before the mask with ˆˉ is applied.
        cipherState.ʾᵢ = cipherState.ﹶᵎ ^ cipherState.ʾᵢ;
        cipherState.ʾᵢ = cipherState.ʾᵢ & (cipherState.ˆˉ ^ -1);
        cipherState.ʾᵢ = cipherState.ﾞﾞ ^ cipherState.ʾᵢ;
        cipherState.ﾞﾞ = cipherState.ﾞᐧ & (cipherState.ʽי ^ -1);
        cipherState.ﾞﾞ = cipherState.יʾ ^ cipherState.ﾞﾞ;
        cipherState.q = cipherState.ﾞﾞ ^ cipherState.q;
        cipherState.ˆˉ = cipherState.ﾞﾞ & (cipherState.ˆˉ ^ -1);
        cipherState.ˆˉ = cipherState.ʼʽ ^ cipherState.ˆˉ;
        cipherState.B = cipherState.ﾞﾞ ^ cipherState.B;
        cipherState.ⁱˎ = cipherState.ﾞᐧ & cipherState.ⁱˎ;
        cipherState.ⁱˎ = cipherState.ᵢـ ^ cipherState.ⁱˎ;
        cipherState.ﾞʾ = cipherState.ⁱˎ ^ cipherState.ﾞʾ;
        cipherState.ⁱˎ = cipherState.ᵢˑ & (cipherState.ˉﹶ ^ -1);
        cipherState.ᵢـ = cipherState.ⁱˎ & cipherState.ٴʼ;
        cipherState.ᵢـ = cipherState.ـᵢ & cipherState.ᵢـ;
        cipherState.ᵢـ = cipherState.x ^ cipherState.ᵢـ;
        cipherState.ᵢـ = cipherState.ʾⁱ | cipherState.ᵢـ;
        cipherState.x = cipherState.ᵢˑ & cipherState.ˆـ;
        cipherState.ˎי = cipherState.x ^ cipherState.ˎי;
        cipherState.ˎי = cipherState.ˎי & cipherState.ٴʼ;
        cipherState.x = cipherState.ᵢˑ & (cipherState.ˉﹶ ^ -1);
        cipherState.x = cipherState.ᵎﹶ ^ cipherState.x;
        cipherState.ـʼ = cipherState.x ^ cipherState.ـʼ;
        cipherState.ـʼ = cipherState.ـᵢ & (cipherState.ـʼ ^ -1);
        cipherState.ـʼ = cipherState.ʾˏ ^ cipherState.ـʼ;
        cipherState.ـʼ = cipherState.ʾⁱ & cipherState.ـʼ;
        cipherState.ـʼ = cipherState.d ^ cipherState.ـʼ;
        cipherState.ٴʾ = cipherState.ـʼ ^ cipherState.ٴʾ;
        cipherState.ـʼ = cipherState.ᴵـ ^ cipherState.ٴʾ;
        cipherState.d = cipherState.ᴵـ & cipherState.ٴʾ;
        cipherState.ʾˏ = cipherState.ᴵـ & (cipherState.ٴʾ ^ -1);
        cipherState.x = cipherState.ٴʾ | cipherState.ʾˏ;
        cipherState.x = cipherState.x & (cipherState.D ^ -1);
        cipherState.ᵎﹶ = cipherState.ٴʾ & (cipherState.ᴵـ ^ -1);
        cipherState.ﾞﾞ = cipherState.ٴʾ & (cipherState.ᵎﹶ ^ -1);
        cipherState.ʼʽ = cipherState.ﾞﾞ & (cipherState.D ^ -1);
        cipherState.יʾ = cipherState.D | cipherState.ﾞﾞ;
        cipherState.ﾞᵔ = cipherState.ᴵـ | cipherState.ٴʾ;
        cipherState.ʼˑ = cipherState.ٴʾ ^ -1;
        cipherState.ʻʼ = cipherState.ˉﹶ | cipherState.ᵢˑ;
        cipherState.ʻʼ = cipherState.ʼﹶ ^ cipherState.ʻʼ;
        cipherState.ʼﹶ = cipherState.ٴʼ | cipherState.ʻʼ;
        cipherState.ʼﹶ = cipherState.ⁱˎ ^ cipherState.ʼﹶ;
        cipherState.ʼﹶ = cipherState.ـᵢ & cipherState.ʼﹶ;
        cipherState.ʼﹶ = cipherState.ﹳᵢ ^ cipherState.ʼﹶ;
        cipherState.ᵢـ = cipherState.ʼﹶ ^ cipherState.ᵢـ;
        cipherState.ـʻ = cipherState.ᵢـ ^ cipherState.ـʻ;
        cipherState.ᵢـ = cipherState.ـʻ ^ -1;
        cipherState.ˎי = cipherState.ʻʼ ^ cipherState.ˎי;
        cipherState.ˎי = cipherState.ـᵢ & cipherState.ˎי;
        cipherState.i = cipherState.ʻʼ ^ cipherState.i;
        cipherState.ˎי = cipherState.i ^ cipherState.ˎי;
        cipherState.ˎי = cipherState.ˎי & (cipherState.ʾⁱ ^ -1);
        cipherState.ˎי = cipherState.ˉˋ ^ cipherState.ˎי;
        cipherState.ﾞ = cipherState.ˎי ^ cipherState.ﾞ;
        cipherState.ˎי = cipherState.ˊᐧ & (cipherState.ﾞ ^ -1);
        cipherState.ˉˋ = cipherState.ˎי & (cipherState.ˏˑ ^ -1);
        cipherState.i = cipherState.ﾞ ^ cipherState.ˊᐧ;
        cipherState.ʻʼ = cipherState.ﾞ & (cipherState.ˊᐧ ^ -1);
        cipherState.ʼﹶ = cipherState.ʻʼ | cipherState.ˊᐧ;
        cipherState.ﹳᵢ = cipherState.ﾞ ^ -1;
        cipherState.ⁱˎ = cipherState.ˊᐧ & cipherState.ﾞ;
        cipherState.ʿᵔ = cipherState.ⁱˊ ^ cipherState.ʿᵔ;
        cipherState.ˎˆ = cipherState.ʿᵔ ^ cipherState.ˎˆ;
        cipherState.ˎˆ = cipherState.ˉᵎ & cipherState.ˎˆ;
        cipherState.ˎˆ = cipherState.ˉʻ ^ cipherState.ˎˆ;
        cipherState.ˊי = cipherState.ˎˆ ^ cipherState.ˊי;
        cipherState.ˎˆ = cipherState.ˊי & (cipherState.ˈ ^ -1);
        cipherState.ˎˆ = cipherState.ʾʾ ^ cipherState.ˎˆ;
        cipherState.ˉʻ = cipherState.ˊי & (cipherState.ᴵˈ ^ -1);
        cipherState.ˉʻ = cipherState.ʻᵢ ^ cipherState.ˉʻ;
        cipherState.ˉʻ = cipherState.ˉʻ & (cipherState.ˆʿ ^ -1);
        cipherState.ˉʻ = cipherState.ˋˋ ^ cipherState.ˉʻ;
        cipherState.ʿᵔ = cipherState.ˊי & (cipherState.ᴵˈ ^ -1);
        // This equals ᴵˈ | ˊי.
        cipherState.ʿᵔ = cipherState.ᴵˈ ^ cipherState.ʿᵔ;
        cipherState.ʿᵔ = cipherState.יˏ | cipherState.ʿᵔ;
        cipherState.ⁱˊ = cipherState.ˊי & cipherState.ʾʾ;
        cipherState.ⁱˊ = cipherState.ᴵˈ ^ cipherState.ⁱˊ;
        cipherState.ˊʾ = cipherState.ˊי & cipherState.v;
        cipherState.ˊʾ = cipherState.f ^ cipherState.ˊʾ;
        cipherState.ٴᵢ = cipherState.ˊʾ ^ cipherState.ٴᵢ;
        cipherState.ˊʾ = cipherState.ˊי & (cipherState.ʾʾ ^ -1);
        cipherState.ˊʾ = cipherState.ʻᵢ ^ cipherState.ˊʾ;
        cipherState.ـﹶ = cipherState.ˊי & cipherState.v;
        cipherState.ʿᵔ = cipherState.ـﹶ ^ cipherState.ʿᵔ;
        cipherState.ʿᵔ = cipherState.ᵔʾ & cipherState.ʿᵔ;
        cipherState.ـﹶ = cipherState.ˊי & (cipherState.K ^ -1);
        cipherState.ـﹶ = cipherState.ˆʿ | cipherState.ـﹶ;
        cipherState.ـﹶ = cipherState.ⁱˊ ^ cipherState.ـﹶ;
        cipherState.ⁱˊ = cipherState.ˊי & (cipherState.ˈ ^ -1);
        cipherState.ⁱˊ = cipherState.f ^ cipherState.ⁱˊ;
        cipherState.יʼ = cipherState.ˊי & cipherState.v;
        cipherState.יʼ = cipherState.ˈ ^ cipherState.יʼ;
        cipherState.יʼ = cipherState.יˏ | cipherState.יʼ;
        cipherState.b = cipherState.ˊי & (cipherState.b ^ -1);
        cipherState.b = cipherState.ʿﹳ ^ cipherState.b;
        cipherState.j = cipherState.b ^ cipherState.j;
        cipherState.b = cipherState.j & cipherState.ʻﹶ;
        cipherState.b = cipherState.b & (cipherState.ᵢﹳ ^ -1);
        cipherState.b = cipherState.ʻﹶ ^ cipherState.b;
        cipherState.ˏˉ = cipherState.b ^ cipherState.ˏˉ;
        cipherState.ʿﹳ = cipherState.ʻﹶ & (cipherState.j ^ -1);
        cipherState.ʿﹳ = cipherState.ʿﹳ & (cipherState.ᵢﹳ ^ -1);
        cipherState.ʿﹳ = cipherState.ʻﹶ ^ cipherState.ʿﹳ;
        cipherState.ـⁱ = cipherState.j & (cipherState.ʻﹶ ^ -1);
        cipherState.ʾᴵ = cipherState.ـⁱ & (cipherState.ᵢﹳ ^ -1);
        cipherState.ʾᴵ = cipherState.ـⁱ ^ cipherState.ʾᴵ;
        cipherState.יᴵ = cipherState.ʾᴵ ^ cipherState.יᴵ;
        cipherState.ʾᴵ = cipherState.ᵢﹳ | cipherState.ـⁱ;
        cipherState.ʾᴵ = cipherState.ʻﹶ ^ cipherState.ʾᴵ;
        cipherState.ـⁱ = cipherState.ᵢﹳ | cipherState.ـⁱ;
        cipherState.ᐧٴ = cipherState.j | cipherState.ʻﹶ;
        cipherState.ᐧٴ = cipherState.ᐧٴ ^ cipherState.ᵢﹳ;
        cipherState.ᐧٴ = cipherState.ᐧٴ & cipherState.ᴵـ;
        cipherState.ᴵʽ = cipherState.j & (cipherState.ᵢﹳ ^ -1);
        cipherState.ᴵʽ = cipherState.ʻﹶ ^ cipherState.ᴵʽ;
        cipherState.c = cipherState.ᴵـ | cipherState.ᴵʽ;
        cipherState.c = cipherState.b ^ cipherState.c;
        cipherState.b = cipherState.ᴵʽ & (cipherState.ᴵـ ^ -1);
        cipherState.b = cipherState.ʻﹶ ^ cipherState.b;
        cipherState.ᐧٴ = cipherState.ᴵʽ ^ cipherState.ᐧٴ;
        cipherState.ᴵʽ = cipherState.j ^ -1;
        cipherState.ʽʽ = cipherState.j ^ cipherState.ʻﹶ;
        cipherState.J = cipherState.ʽʽ ^ cipherState.J;
        cipherState.ⁱʽ = cipherState.ᴵـ | cipherState.J;
        cipherState.ⁱʽ = cipherState.ـⁱ ^ cipherState.ⁱʽ;
        cipherState.J = cipherState.J & (cipherState.ᴵـ ^ -1);
        cipherState.ـⁱ = cipherState.ᵢﹳ | cipherState.ʽʽ;
        cipherState.ـⁱ = cipherState.j ^ cipherState.ـⁱ;
        cipherState.ˋᵎ = cipherState.ᴵـ | cipherState.ـⁱ;
        cipherState.ˋᵎ = cipherState.ʻﹶ ^ cipherState.ˋᵎ;
        cipherState.ـⁱ = cipherState.ᴵـ | cipherState.ـⁱ;
        cipherState.ـⁱ = cipherState.ʾᴵ ^ cipherState.ـⁱ;
        cipherState.ʾᴵ = cipherState.ᵢﹳ | cipherState.ʽʽ;
        cipherState.ʾᴵ = cipherState.ʻﹶ ^ cipherState.ʾᴵ;
        cipherState.ʻﹶ = cipherState.ʾᴵ & (cipherState.ᴵـ ^ -1);
        // By the same identity, this equals ʾᴵ & ᴵـ.
        cipherState.ʻﹶ = cipherState.ʾᴵ ^ cipherState.ʻﹶ;
        cipherState.ʾᴵ = cipherState.ʽʽ ^ cipherState.ᵢﹳ;
        cipherState.ـˉ = cipherState.ʾᴵ ^ cipherState.ـˉ;
        cipherState.ʾᴵ = cipherState.ʽʽ & (cipherState.ᵢﹳ ^ -1);
        cipherState.ʾᴵ = cipherState.j ^ cipherState.ʾᴵ;
        cipherState.J = cipherState.ʾᴵ ^ cipherState.J;
        cipherState.ʽʽ = cipherState.ʽʽ & cipherState.ᴵـ;
        cipherState.ʽʽ = cipherState.ᵔـ ^ cipherState.ʽʽ;
        cipherState.j = cipherState.j & (cipherState.ᴵـ ^ -1);
        cipherState.j = cipherState.ʿﹳ ^ cipherState.j;
        cipherState.ˉˆ = cipherState.ˊי & (cipherState.ˉˆ ^ -1);
        cipherState.ˉˆ = cipherState.w ^ cipherState.ˉˆ;
        cipherState.ــ = cipherState.ˉˆ ^ cipherState.ــ;
        cipherState.ˉˆ = cipherState.ﹳٴ & cipherState.ــ;
        cipherState.ˉˆ = cipherState.ʽʻ ^ cipherState.ˉˆ;
        cipherState.w = cipherState.ʾᐧ & cipherState.ــ;
        cipherState.ٴﹶ = cipherState.ــ | cipherState.ٴﹶ;
        cipherState.ٴﹶ = cipherState.ٴʽ ^ cipherState.ٴﹶ;
        cipherState.ʿﹳ = cipherState.ــ & (cipherState.ᵢﹳ ^ -1);
        cipherState.ᵔـ = cipherState.ʿﹳ ^ cipherState.ʾᐧ;
        cipherState.ʾᴵ = cipherState.ʾᐧ & cipherState.ʿﹳ;
        // This equals ʿﹳ & ~ʾᐧ. For example, ʿﹳ=1100 and ʾᐧ=1010 give 1100 ^ 1000 = 0100.
        cipherState.ʾᴵ = cipherState.ʿﹳ ^ cipherState.ʾᴵ;
        cipherState.ʾᴵ = cipherState.ʾᴵ & cipherState.ˏ;
        cipherState.ʿﹳ = cipherState.ˉʾ & (cipherState.ــ ^ -1);
        cipherState.ʿﹳ = cipherState.ﹳˋ ^ cipherState.ʿﹳ;
        cipherState.ʻˆ = cipherState.ــ | cipherState.ʻᴵ;
        cipherState.ʻˆ = cipherState.ᵎʾ & (cipherState.ʻˆ ^ -1);
        cipherState.z = cipherState.z ^ cipherState.ــ;
        cipherState.ʼˊ = cipherState.z ^ cipherState.ʼˊ;
        cipherState.ʼˊ = cipherState.ᵎʾ & (cipherState.ʼˊ ^ -1);
        cipherState.ʼˊ = cipherState.ˉˆ ^ cipherState.ʼˊ;
        cipherState.ˉˆ = cipherState.ــ | cipherState.ˉʾ;
        // This equals ــ & ~ˉʾ, because b ^ (a | b) leaves only the bits that b lacks.
        cipherState.ˉˆ = cipherState.ˉʾ ^ cipherState.ˉˆ;
        cipherState.ⁱـ = cipherState.ˉˆ ^ cipherState.ⁱـ;
        cipherState.ⁱـ = cipherState.ᵎʾ & cipherState.ⁱـ;
        cipherState.z = cipherState.ــ | cipherState.ᵢﹳ;
        cipherState.t = cipherState.ʾᐧ & (cipherState.z ^ -1);
        // This equals z | ʾᐧ.
        cipherState.t = cipherState.z ^ cipherState.t;
        cipherState.t = cipherState.ˏ | cipherState.t;
        cipherState.ʾᴵ = cipherState.z ^ cipherState.ʾᴵ;
        // ʼٴ and ˋʼ start out with the same value, ʾᐧ & z. Only ˋʼ is changed at once.
        cipherState.ʼٴ = cipherState.ʾᐧ & cipherState.z;
        cipherState.ᵢʾ = cipherState.ˏ | cipherState.z;
        cipherState.ˋʼ = cipherState.ʾᐧ & cipherState.z;
        cipherState.ˋʼ = cipherState.ᵢﹳ ^ cipherState.ˋʼ;
        cipherState.t = cipherState.ˋʼ ^ cipherState.t;
        cipherState.t = cipherState.t & (cipherState.ـʻ ^ -1);
        cipherState.z = cipherState.z & (cipherState.ᵢﹳ ^ -1);
        cipherState.ˋʼ = cipherState.ٴʽ & (cipherState.ــ ^ -1);
        cipherState.ˋʼ = cipherState.ʽʻ ^ cipherState.ˋʼ;
        cipherState.ˊـ = cipherState.ﹳٴ & (cipherState.ˋʼ ^ -1);
        cipherState.ˏᴵ = cipherState.ﹳٴ & cipherState.ˋʼ;
        cipherState.ᐧˎ = cipherState.ــ ^ -1;
        cipherState.M = cipherState.ــ | cipherState.ˉʾ;
        cipherState.M = cipherState.ʻᴵ ^ cipherState.M;
        cipherState.M = cipherState.ﹳٴ & cipherState.M;
        cipherState.M = cipherState.ٴﹶ ^ cipherState.M;
        cipherState.ٴﹶ = cipherState.ــ | cipherState.ʾᐧ;
        cipherState.ٴﹶ = cipherState.ˉʾ ^ cipherState.ٴﹶ;
        cipherState.u = cipherState.ﹳٴ & (cipherState.ٴﹶ ^ -1);
        cipherState.ﹶـ = cipherState.ᵢﹳ & (cipherState.ــ ^ -1);
        cipherState.N = cipherState.ʾᐧ & cipherState.ﹶـ;
        cipherState.N = cipherState.N & (cipherState.ˏ ^ -1);
        cipherState.O = cipherState.ˏ | cipherState.ﹶـ;
        cipherState.O = cipherState.ᵔـ ^ cipherState.O;
        cipherState.ᵔـ = cipherState.ʾᐧ & cipherState.ﹶـ;
        cipherState.ﹶـ = cipherState.ﹶـ & cipherState.ˏ;
        cipherState.P = cipherState.ﹳˋ & (cipherState.ــ ^ -1);
        cipherState.P = cipherState.ᵎʾ & (cipherState.P ^ -1);
        cipherState.Q = cipherState.ــ ^ cipherState.ᵢﹳ;
        cipherState.R = cipherState.Q & (cipherState.ˏ ^ -1);
        cipherState.S = cipherState.ʾᐧ & (cipherState.Q ^ -1);
        cipherState.S = cipherState.ᵢﹳ ^ cipherState.S;
        cipherState.ﹶـ = cipherState.S ^ cipherState.ﹶـ;
        cipherState.ﹶـ = cipherState.ـʻ | cipherState.ﹶـ;
        cipherState.ﹶـ = cipherState.ʾᴵ ^ cipherState.ﹶـ;
        cipherState.ᵔـ = cipherState.Q ^ cipherState.ᵔـ;
        cipherState.R = cipherState.ᵔـ ^ cipherState.R;
        cipherState.R = cipherState.R & (cipherState.ـʻ ^ -1);
        cipherState.ᵔـ = cipherState.ˉʾ & (cipherState.ــ ^ -1);
        cipherState.ᵔـ = cipherState.ʽʻ ^ cipherState.ᵔـ;
        cipherState.ᵔـ = cipherState.ﹳٴ & cipherState.ᵔـ;
        cipherState.ᵔـ = cipherState.ˋʼ ^ cipherState.ᵔـ;
        cipherState.ʻˆ = cipherState.ᵔـ ^ cipherState.ʻˆ;
        cipherState.ʻˆ = cipherState.ʽי | cipherState.ʻˆ;
        cipherState.ʽʻ = cipherState.ʽʻ & (cipherState.ــ ^ -1);
        cipherState.ˏᴵ = cipherState.ʽʻ ^ cipherState.ˏᴵ;
        cipherState.ʻᴵ = cipherState.ــ | cipherState.ʻᴵ;
        cipherState.ʻᴵ = cipherState.ʾᐧ ^ cipherState.ʻᴵ;
        cipherState.ᵔـ = cipherState.ʻᴵ | cipherState.ﹳٴ;
        cipherState.ᵔـ = cipherState.ˋʼ ^ cipherState.ᵔـ;
        cipherState.P = cipherState.ᵔـ ^ cipherState.P;
        cipherState.ʻˆ = cipherState.P ^ cipherState.ʻˆ;
        cipherState.ᐧˊ = cipherState.ʻˆ ^ cipherState.ᐧˊ;
        cipherState.ˊـ = cipherState.ʻᴵ ^ cipherState.ˊـ;
        cipherState.ˉʾ = cipherState.ˉʾ & (cipherState.ــ ^ -1);
        cipherState.ˉʾ = cipherState.ʾᐧ ^ cipherState.ˉʾ;
        cipherState.u = cipherState.ˉʾ ^ cipherState.u;
        cipherState.ˉʾ = cipherState.ˉʾ & (cipherState.ﹳٴ ^ -1);
        cipherState.ˉʾ = cipherState.ٴﹶ ^ cipherState.ˉʾ;
        cipherState.ⁱـ = cipherState.ˉʾ ^ cipherState.ⁱـ;
        cipherState.ⁱـ = cipherState.ʽי | cipherState.ⁱـ;
        cipherState.ˉʾ = cipherState.ــ & cipherState.ᵢﹳ;
        cipherState.ٴﹶ = cipherState.ˏ | cipherState.ˉʾ;
        cipherState.ٴﹶ = cipherState.ʾٴ ^ cipherState.ٴﹶ;
        cipherState.ٴﹶ = cipherState.ـʻ | cipherState.ٴﹶ;
        cipherState.ʼٴ = cipherState.ˉʾ ^ cipherState.ʼٴ;
        cipherState.ʾٴ = cipherState.ʾᐧ & cipherState.ˉʾ;
        cipherState.ʻᴵ = cipherState.ـʻ | cipherState.ʾٴ;
        cipherState.ٴﹶ = cipherState.ʾٴ ^ cipherState.ٴﹶ;
        cipherState.ʾٴ = cipherState.ʾᐧ & (cipherState.ˉʾ ^ -1);
        cipherState.ʾٴ = cipherState.ــ ^ cipherState.ʾٴ;
        cipherState.ʾٴ = cipherState.ʾٴ & (cipherState.ˏ ^ -1);
        cipherState.ʾٴ = cipherState.ʼٴ ^ cipherState.ʾٴ;
        cipherState.ʼٴ = cipherState.ʾᐧ & (cipherState.ˉʾ ^ -1);
        cipherState.ʼٴ = cipherState.ˏ | cipherState.ʼٴ;
        cipherState.ʼٴ = cipherState.Q ^ cipherState.ʼٴ;
        cipherState.ʻᴵ = cipherState.ʼٴ ^ cipherState.ʻᴵ;
        cipherState.w = cipherState.ˉʾ ^ cipherState.w;
        cipherState.ʼٴ = cipherState.ʾᐧ & (cipherState.ˉʾ ^ -1);
        cipherState.ʼٴ = cipherState.ᵢﹳ ^ cipherState.ʼٴ;
        cipherState.N = cipherState.ʼٴ ^ cipherState.N;
        cipherState.N = cipherState.N & (cipherState.ـʻ ^ -1);
        cipherState.N = cipherState.O ^ cipherState.N;
        cipherState.ˉʾ = cipherState.ᵢﹳ & (cipherState.ˉʾ ^ -1);
        cipherState.ˉʾ = cipherState.ʾᐧ & (cipherState.ˉʾ ^ -1);
        cipherState.ˉʾ = cipherState.z ^ cipherState.ˉʾ;
        cipherState.ˉʾ = cipherState.ˏ & (cipherState.ˉʾ ^ -1);
        cipherState.z = cipherState.ʾᐧ & cipherState.ــ;
        // This equals ــ & ~ʾᐧ. For example, ــ=1100 and ʾᐧ=1010 give 0100.
        cipherState.z = cipherState.ــ ^ cipherState.z;
        cipherState.z = cipherState.z & (cipherState.ˏ ^ -1);
        cipherState.z = cipherState.w ^ cipherState.z;
        cipherState.w = cipherState.ʾᐧ & (cipherState.ــ ^ -1);
        // This equals ʾᐧ & ــ. For example, 1010 and 1100 give 1000.
        cipherState.w = cipherState.ʾᐧ ^ cipherState.w;
        cipherState.ᵢﹳ = cipherState.w & (cipherState.ﹳٴ ^ -1);
        cipherState.ᵢﹳ = cipherState.ˉˆ ^ cipherState.ᵢﹳ;
        cipherState.ᵢﹳ = cipherState.ᵎʾ & (cipherState.ᵢﹳ ^ -1);
        cipherState.ᵢﹳ = cipherState.M ^ cipherState.ᵢﹳ;
        cipherState.ⁱـ = cipherState.ᵢﹳ ^ cipherState.ⁱـ;
        cipherState.ⁱـ = cipherState.ⁱـ ^ cipherState.ᴵˈ;
        cipherState.w = cipherState.ﹳٴ & cipherState.w;
        cipherState.w = cipherState.ʿﹳ ^ cipherState.w;
        cipherState.w = cipherState.ᵎʾ & cipherState.w;
        cipherState.w = cipherState.u ^ cipherState.w;
        cipherState.w = cipherState.w & (cipherState.ʽי ^ -1);
        cipherState.w = cipherState.ʼˊ ^ cipherState.w;
        cipherState.ˆٴ = cipherState.w ^ cipherState.ˆٴ;
        // The final ^ -1 stores the complement. ʽˊ, ᵢˈ, ʿﹶ, l, h, ᐧˋ, ᵢᵢ, ـⁱ and ٴﹶ end the same
        // way, so those fields are left holding inverted bits.
        cipherState.ˆٴ = cipherState.ˆٴ ^ -1;
        cipherState.ٴʽ = cipherState.ٴʽ & (cipherState.ــ ^ -1);
        cipherState.ٴʽ = cipherState.ﾞᐧ ^ cipherState.ٴʽ;
        cipherState.e = cipherState.ٴʽ ^ cipherState.e;
        cipherState.e = cipherState.ᵎʾ & (cipherState.e ^ -1);
        cipherState.e = cipherState.ˊـ ^ cipherState.e;
        cipherState.ˊـ = cipherState.ʾᐧ & cipherState.ــ;
        cipherState.ˊـ = cipherState.Q ^ cipherState.ˊـ;
        cipherState.ˉʾ = cipherState.ˊـ ^ cipherState.ˉʾ;
        cipherState.t = cipherState.ˉʾ ^ cipherState.t;
        cipherState.ᵢʾ = cipherState.ˊـ ^ cipherState.ᵢʾ;
        cipherState.ᵢʾ = cipherState.ᵢʾ & (cipherState.ـʻ ^ -1);
        cipherState.ᵢʾ = cipherState.z ^ cipherState.ᵢʾ;
        cipherState.ˏ = cipherState.ˊـ & (cipherState.ˏ ^ -1);
        cipherState.ˏ = cipherState.S ^ cipherState.ˏ;
        cipherState.ˏ = cipherState.ـʻ | cipherState.ˏ;
        cipherState.ˏ = cipherState.ʾٴ ^ cipherState.ˏ;
        cipherState.ــ = cipherState.ﹳˋ ^ cipherState.ــ;
        cipherState.ــ = cipherState.ﹳٴ & (cipherState.ــ ^ -1);
        cipherState.ــ = cipherState.ʽʻ ^ cipherState.ــ;
        cipherState.ــ = cipherState.ᵎʾ & cipherState.ــ;
        cipherState.ــ = cipherState.ˏᴵ ^ cipherState.ــ;
        cipherState.ــ = cipherState.ʽי | cipherState.ــ;
        cipherState.ــ = cipherState.e ^ cipherState.ــ;
        cipherState.ـᵢ = cipherState.ــ ^ cipherState.ـᵢ;
        cipherState.ʾʾ = cipherState.ˊי & (cipherState.ʾʾ ^ -1);
        cipherState.ˋˋ = cipherState.ˊי & (cipherState.ˋˋ ^ -1);
        cipherState.ˋˋ = cipherState.ʿﹶ ^ cipherState.ˋˋ;
        cipherState.ˋˋ = cipherState.יˏ | cipherState.ˋˋ;
        cipherState.ˋˋ = cipherState.ˊʾ ^ cipherState.ˋˋ;
        cipherState.ˋˋ = cipherState.ᵔʾ & (cipherState.ˋˋ ^ -1);
        cipherState.ˊʾ = cipherState.ˊי & (cipherState.ʿﹶ ^ -1);
        cipherState.ــ = cipherState.ˊʾ & (cipherState.ˆʿ ^ -1);
        cipherState.ــ = cipherState.ˊי ^ cipherState.ــ;
        cipherState.יʼ = cipherState.ــ ^ cipherState.יʼ;
        cipherState.יʼ = cipherState.ᵔʾ & (cipherState.יʼ ^ -1);
        cipherState.ˊʾ = cipherState.ˆʿ | cipherState.ˊʾ;
        cipherState.ʻᵢ = cipherState.ˊי & cipherState.ʻᵢ;
        cipherState.ʻᵢ = cipherState.ᴵˈ ^ cipherState.ʻᵢ;
        cipherState.ʻᵢ = cipherState.ʻᵢ & cipherState.ˆʿ;
        cipherState.ᴵˈ = cipherState.ˊי & (cipherState.f ^ -1);
        cipherState.ᴵˈ = cipherState.ʿﹶ ^ cipherState.ᴵˈ;
        cipherState.ᴵˈ = cipherState.ˆʿ | cipherState.ᴵˈ;
        cipherState.ᴵˈ = cipherState.ˎˆ ^ cipherState.ᴵˈ;
        cipherState.ᴵˈ = cipherState.יˏ | cipherState.ᴵˈ;
        cipherState.ᴵˈ = cipherState.ـﹶ ^ cipherState.ᴵˈ;
        cipherState.ˋˋ = cipherState.ᴵˈ ^ cipherState.ˋˋ;
        cipherState.ˏᵎ = cipherState.ˋˋ ^ cipherState.ˏᵎ;
        // ˋˋ keeps the complement of the ˏᵎ just formed. ˏᵎ itself is rebuilt further down.
        cipherState.ˋˋ = cipherState.ˏᵎ ^ -1;
        cipherState.f = cipherState.f ^ cipherState.ˊי;
        cipherState.ˊʾ = cipherState.f ^ cipherState.ˊʾ;
        cipherState.ᵔʻ = cipherState.ˊי & (cipherState.ᵔʻ ^ -1);
        cipherState.ᵔʻ = cipherState.ˑˆ ^ cipherState.ᵔʻ;
        cipherState.ˈˑ = cipherState.ᵔʻ ^ cipherState.ˈˑ;
        cipherState.L = cipherState.ˈˑ & (cipherState.L ^ -1);
        cipherState.L = cipherState.ˆʻ ^ cipherState.L;
        cipherState.ˋᴵ = cipherState.ˈˑ & (cipherState.ˋᴵ ^ -1);
        cipherState.ˋᴵ = cipherState.ʽᵎ ^ cipherState.ˋᴵ;
        cipherState.ˋᴵ = cipherState.ٴʾ & cipherState.ˋᴵ;
        cipherState.ʼʾ = cipherState.ˈˑ & cipherState.ʼʾ;
        cipherState.ʼʾ = cipherState.ˆʾ ^ cipherState.ʼʾ;
        cipherState.ˋᴵ = cipherState.ʼʾ ^ cipherState.ˋᴵ;
        cipherState.ʽˊ = cipherState.ˋᴵ ^ cipherState.ʽˊ;
        cipherState.ʽˊ = cipherState.ʽˊ ^ -1;
        cipherState.ˋʾ = cipherState.ˈˑ & cipherState.ˋʾ;
        cipherState.ˋʾ = cipherState.ˎﾞ ^ cipherState.ˋʾ;
        cipherState.ٴᐧ = cipherState.ˈˑ & cipherState.ٴᐧ;
        cipherState.ٴᐧ = cipherState.ʻˈ ^ cipherState.ٴᐧ;
        cipherState.ٴᐧ = cipherState.ٴʾ & (cipherState.ٴᐧ ^ -1);
        cipherState.ٴᐧ = cipherState.L ^ cipherState.ٴᐧ;
        cipherState.ˈⁱ = cipherState.ٴᐧ ^ cipherState.ˈⁱ;
        cipherState.n = cipherState.ˈˑ & (cipherState.n ^ -1);
        cipherState.n = cipherState.E ^ cipherState.n;
        cipherState.ﹳᴵ = cipherState.ˈˑ & (cipherState.ﹳᴵ ^ -1);
        cipherState.ﹳᴵ = cipherState.ᵔˈ ^ cipherState.ﹳᴵ;
        cipherState.ﹳᴵ = cipherState.ﹳᴵ & cipherState.ٴʾ;
        cipherState.ﹳᴵ = cipherState.n ^ cipherState.ﹳᴵ;
        cipherState.ٴʼ = cipherState.ﹳᴵ ^ cipherState.ٴʼ;
        cipherState.ᵎʿ = cipherState.ˈˑ & cipherState.ᵎʿ;
        cipherState.ᵎʿ = cipherState.ʿי ^ cipherState.ᵎʿ;
        cipherState.ᵎʿ = cipherState.ٴʾ & (cipherState.ᵎʿ ^ -1);
        cipherState.ᵎʿ = cipherState.ˋʾ ^ cipherState.ᵎʿ;
        cipherState.ᵢˈ = cipherState.ᵎʿ ^ cipherState.ᵢˈ;
        cipherState.ᵢˈ = cipherState.ᵢˈ ^ -1;
        cipherState.ٴˉ = cipherState.ˊי & cipherState.ٴˉ;
        cipherState.ٴˉ = cipherState.ʼˈ ^ cipherState.ٴˉ;
        cipherState.ʻٴ = cipherState.ٴˉ ^ cipherState.ʻٴ;
        cipherState.g = cipherState.ʻٴ & (cipherState.g ^ -1);
        cipherState.g = cipherState.ʼ ^ cipherState.g;
        cipherState.ٴˆ = cipherState.ʻٴ & cipherState.ٴˆ;
        cipherState.ٴˆ = cipherState.ˆˉ ^ cipherState.ٴˆ;
        cipherState.ٴˆ = cipherState.ˏᵎ | cipherState.ٴˆ;
        cipherState.ᐧᵔ = cipherState.ʻٴ & (cipherState.ᐧᵔ ^ -1);
        cipherState.ᐧᵔ = cipherState.ﾞʾ ^ cipherState.ᐧᵔ;
        cipherState.ᐧᵔ = cipherState.ᐧᵔ & (cipherState.ˏᵎ ^ -1);
        cipherState.ʼⁱ = cipherState.ʻٴ & (cipherState.ʼⁱ ^ -1);
        cipherState.ʼⁱ = cipherState.B ^ cipherState.ʼⁱ;
        cipherState.ٴˆ = cipherState.ʼⁱ ^ cipherState.ٴˆ;
        cipherState.ʿﹶ = cipherState.ٴˆ ^ cipherState.ʿﹶ;
        cipherState.ʿﹶ = cipherState.ʿﹶ ^ -1;
        cipherState.ﹳ = cipherState.ʻٴ & (cipherState.ﹳ ^ -1);
        cipherState.ﹳ = cipherState.ʾᵢ ^ cipherState.ﹳ;
        cipherState.ʿʽ = cipherState.ʻٴ & cipherState.ʿʽ;
        cipherState.ʿʽ = cipherState.p ^ cipherState.ʿʽ;
        cipherState.ʿʽ = cipherState.ˏᵎ | cipherState.ʿʽ;
        cipherState.ʿʽ = cipherState.g ^ cipherState.ʿʽ;
        cipherState.l = cipherState.ʿʽ ^ cipherState.l;
        cipherState.l = cipherState.l ^ -1;
        cipherState.F = cipherState.ʻٴ & (cipherState.F ^ -1);
        cipherState.F = cipherState.ˑʾ ^ cipherState.F;
        cipherState.ᐧᵔ = cipherState.F ^ cipherState.ᐧᵔ;
        cipherState.ﾞᵢ = cipherState.ᐧᵔ ^ cipherState.ﾞᵢ;
        cipherState.H = cipherState.ʻٴ & cipherState.H;
        cipherState.H = cipherState.q ^ cipherState.H;
        cipherState.H = cipherState.ˏᵎ | cipherState.H;
        cipherState.H = cipherState.ﹳ ^ cipherState.H;
        cipherState.ﹶי = cipherState.H ^ cipherState.ﹶי;
        cipherState.H = cipherState.ˊי & (cipherState.ˈ ^ -1);
        // This equals ˈ | ˊי. The same masked term was used for ⁱˊ above, and it is formed again
        // because ⁱˊ has changed since.
        cipherState.H = cipherState.ˈ ^ cipherState.H;
        cipherState.A = cipherState.H ^ cipherState.A;
        cipherState.A = cipherState.A & (cipherState.יˏ ^ -1);
        cipherState.A = cipherState.ˉʻ ^ cipherState.A;
        cipherState.A = cipherState.ᵔʾ & (cipherState.A ^ -1);
        cipherState.ʻᵢ = cipherState.H ^ cipherState.ʻᵢ;
        cipherState.ʻᵢ = cipherState.יˏ | cipherState.ʻᵢ;
        cipherState.ʻᵢ = cipherState.ٴᵢ ^ cipherState.ʻᵢ;
        cipherState.A = cipherState.ʻᵢ ^ cipherState.A;
        cipherState.ˉᵎ = cipherState.A ^ cipherState.ˉᵎ;
        cipherState.A = cipherState.ᴵـ ^ cipherState.ˉᵎ;
        cipherState.ʻᵢ = cipherState.ˉᵎ | cipherState.ﾞᵔ;
        cipherState.ʻᵢ = cipherState.ـʼ ^ cipherState.ʻᵢ;
        cipherState.ʻᵢ = cipherState.D | cipherState.ʻᵢ;
        cipherState.ٴᵢ = cipherState.ˉᵎ | cipherState.ٴʾ;
        cipherState.ٴᵢ = cipherState.ـʼ ^ cipherState.ٴᵢ;
        cipherState.ʼʽ = cipherState.ٴᵢ ^ cipherState.ʼʽ;
        cipherState.ٴᵢ = cipherState.ᵎﹶ & (cipherState.ˉᵎ ^ -1);
        cipherState.x = cipherState.ٴᵢ ^ cipherState.x;
        cipherState.x = cipherState.o | cipherState.x;
        cipherState.ˉʻ = cipherState.ˉᵎ | cipherState.ᵎﹶ;
        cipherState.ˉʻ = cipherState.ٴʾ ^ cipherState.ˉʻ;
        cipherState.ˈ = cipherState.ـʼ & (cipherState.ˉᵎ ^ -1);
        cipherState.ﾞᵔ = cipherState.ˉᵎ | cipherState.ﾞᵔ;
        cipherState.ﾞᵔ = cipherState.ᴵـ ^ cipherState.ﾞᵔ;
        cipherState.ﹳ = cipherState.D | cipherState.ﾞᵔ;
        cipherState.h = cipherState.ﾞᵔ ^ cipherState.h;
        cipherState.h = cipherState.o | cipherState.h;
        cipherState.ˏᵎ = cipherState.d & (cipherState.ˉᵎ ^ -1);
        cipherState.ˏᵎ = cipherState.ˏᵎ & (cipherState.D ^ -1);
        cipherState.ˏᵎ = cipherState.o | cipherState.ˏᵎ;
        cipherState.q = cipherState.ˉᵎ | cipherState.ٴʾ;
        cipherState.q = cipherState.ﾞﾞ ^ cipherState.q;
        cipherState.ﾞﾞ = cipherState.ᵎﹶ & (cipherState.ˉᵎ ^ -1);
        // This equals ᵎﹶ & ˉᵎ.
        cipherState.ﾞﾞ = cipherState.ᵎﹶ ^ cipherState.ﾞﾞ;
        cipherState.ﾞﾞ = cipherState.D | cipherState.ﾞﾞ;
        cipherState.ᐧᵔ = cipherState.ٴʾ & (cipherState.ˉᵎ ^ -1);
        cipherState.ﾞﾞ = cipherState.ᐧᵔ ^ cipherState.ﾞﾞ;
        cipherState.ᐧᵔ = cipherState.ˉᵎ | cipherState.ٴʾ;
        // This equals ˉᵎ & ~ٴʾ, by the same identity.
        cipherState.ᐧᵔ = cipherState.ٴʾ ^ cipherState.ᐧᵔ;
        cipherState.ᐧᵔ = cipherState.ᐧᵔ & (cipherState.D ^ -1);
        cipherState.ᐧᵔ = cipherState.ˈ ^ cipherState.ᐧᵔ;
        cipherState.ˈ = cipherState.ʾˏ & (cipherState.ˉᵎ ^ -1);
        // This equals ʾˏ & ˉᵎ.
        cipherState.ˈ = cipherState.ʾˏ ^ cipherState.ˈ;
        cipherState.F = cipherState.D | cipherState.ˈ;
        cipherState.F = cipherState.A ^ cipherState.F;
        cipherState.A = cipherState.ᴵـ & (cipherState.ˉᵎ ^ -1);
        cipherState.A = cipherState.ٴʾ ^ cipherState.A;
        cipherState.ʻᵢ = cipherState.A ^ cipherState.ʻᵢ;
        cipherState.ˏᵎ = cipherState.ʻᵢ ^ cipherState.ˏᵎ;
        cipherState.A = cipherState.D & cipherState.A;
        cipherState.A = cipherState.ٴᵢ ^ cipherState.A;
        cipherState.h = cipherState.A ^ cipherState.h;
        cipherState.h = cipherState.h & (cipherState.ˊ ^ -1);
        cipherState.ᴵـ = cipherState.ˉᵎ | cipherState.ᴵـ;
        cipherState.ᴵـ = cipherState.ᵎﹶ ^ cipherState.ᴵـ;
        cipherState.ﹳ = cipherState.ᴵـ ^ cipherState.ﹳ;
        cipherState.ᴵـ = cipherState.ˉᵎ | cipherState.ᵎﹶ;
        cipherState.ᴵـ = cipherState.ᴵـ & (cipherState.D ^ -1);
        cipherState.ᴵـ = cipherState.ﾞᵔ ^ cipherState.ᴵـ;
        cipherState.ᴵـ = cipherState.o | cipherState.ᴵـ;
        cipherState.ᴵـ = cipherState.ᐧᵔ ^ cipherState.ᴵـ;
        cipherState.h = cipherState.ᴵـ ^ cipherState.h;
        cipherState.h = cipherState.h ^ cipherState.ˊי;
        cipherState.h = cipherState.h ^ -1;
        // This is the last write to ᴵـ in this call. No later step here reads it, so only the next
        // call sees ~ˉᵎ.
        cipherState.ᴵـ = cipherState.ˉᵎ ^ -1;
        cipherState.ᐧᵔ = cipherState.ᵎﹶ & (cipherState.ˉᵎ ^ -1);
        cipherState.ᐧᵔ = cipherState.d ^ cipherState.ᐧᵔ;
        cipherState.d = cipherState.D | cipherState.ᐧᵔ;
        cipherState.d = cipherState.ˈ ^ cipherState.d;
        cipherState.d = cipherState.d & (cipherState.o ^ -1);
        cipherState.d = cipherState.ʼʽ ^ cipherState.d;
        cipherState.ᐧᵔ = cipherState.ᐧᵔ & (cipherState.D ^ -1);
        cipherState.ᐧᵔ = cipherState.q ^ cipherState.ᐧᵔ;
        cipherState.ᐧᵔ = cipherState.ᐧᵔ & (cipherState.o ^ -1);
        cipherState.ᐧᵔ = cipherState.F ^ cipherState.ᐧᵔ;
        cipherState.F = cipherState.ʾˏ & (cipherState.ˉᵎ ^ -1);
        cipherState.F = cipherState.ـʼ ^ cipherState.F;
        cipherState.m = cipherState.F ^ cipherState.m;
        cipherState.m = cipherState.o | cipherState.m;
        cipherState.m = cipherState.ﾞﾞ ^ cipherState.m;
        cipherState.m = cipherState.ˊ | cipherState.m;
        cipherState.m = cipherState.d ^ cipherState.m;
        cipherState.ᵢˑ = cipherState.m ^ cipherState.ᵢˑ;
        cipherState.D = cipherState.F & (cipherState.D ^ -1);
        cipherState.D = cipherState.ˉʻ ^ cipherState.D;
        cipherState.x = cipherState.D ^ cipherState.x;
        cipherState.x = cipherState.x & (cipherState.ˊ ^ -1);
        cipherState.x = cipherState.ᐧᵔ ^ cipherState.x;
        // This is the second update of ˋˊ in one call. The earlier update has already fed all of
        // the steps in between.
        cipherState.ˋˊ = cipherState.x ^ cipherState.ˋˊ;
        cipherState.ᵎﹶ = cipherState.ˉᵎ | cipherState.ᵎﹶ;
        cipherState.ᵎﹶ = cipherState.ʾˏ ^ cipherState.ᵎﹶ;
        cipherState.יʾ = cipherState.ᵎﹶ ^ cipherState.יʾ;
        cipherState.יʾ = cipherState.יʾ & (cipherState.o ^ -1);
        cipherState.יʾ = cipherState.ﹳ ^ cipherState.יʾ;
        cipherState.יʾ = cipherState.ˊ | cipherState.יʾ;
        cipherState.יʾ = cipherState.ˏᵎ ^ cipherState.יʾ;
        cipherState.ᐧˋ = cipherState.יʾ ^ cipherState.ᐧˋ;
        cipherState.ᐧˋ = cipherState.ᐧˋ ^ -1;
        cipherState.H = cipherState.ˆʿ | cipherState.H;
        cipherState.H = cipherState.H & (cipherState.יˏ ^ -1);
        cipherState.H = cipherState.ˊʾ ^ cipherState.H;
        cipherState.יʼ = cipherState.H ^ cipherState.יʼ;
        cipherState.ᵔʿ = cipherState.יʼ ^ cipherState.ᵔʿ;
        cipherState.R = cipherState.ᵔʿ | cipherState.R;
        cipherState.R = cipherState.ˏ ^ cipherState.R;
        cipherState.ⁱˋ = cipherState.R ^ cipherState.ⁱˋ;
        cipherState.ـⁱ = cipherState.ᵔʿ & (cipherState.ـⁱ ^ -1);
        cipherState.ـⁱ = cipherState.ˏˉ ^ cipherState.ـⁱ;
        cipherState.ـⁱ = cipherState.o & (cipherState.ـⁱ ^ -1);
        cipherState.c = cipherState.ᵔʿ & cipherState.c;
        cipherState.c = cipherState.ᐧٴ ^ cipherState.c;
        cipherState.c = cipherState.c & (cipherState.o ^ -1);
        cipherState.j = cipherState.ᵔʿ & cipherState.j;
        cipherState.j = cipherState.o | cipherState.j;
        cipherState.ᵢʾ = cipherState.ᵢʾ | cipherState.ᵔʿ;
        cipherState.ᵢʾ = cipherState.t ^ cipherState.ᵢʾ;
        cipherState.ˆـ = cipherState.ᵢʾ ^ cipherState.ˆـ;
        cipherState.ʻﹶ = cipherState.ᵔʿ & (cipherState.ʻﹶ ^ -1);
        cipherState.ʻﹶ = cipherState.ـˉ ^ cipherState.ʻﹶ;
        cipherState.c = cipherState.ʻﹶ ^ cipherState.c;
        cipherState.ᵢᵢ = cipherState.c ^ cipherState.ᵢᵢ;
        cipherState.ᵢᵢ = cipherState.ᵢᵢ ^ -1;
        cipherState.ـⁱ = cipherState.ʻﹶ ^ cipherState.ـⁱ;
        cipherState.ـⁱ = cipherState.ـⁱ ^ cipherState.יˏ;
        cipherState.ـⁱ = cipherState.ـⁱ ^ -1;
        cipherState.ⁱʽ = cipherState.ᵔʿ & cipherState.ⁱʽ;
        cipherState.ⁱʽ = cipherState.J ^ cipherState.ⁱʽ;
        cipherState.j = cipherState.ⁱʽ ^ cipherState.j;
        cipherState.ᐧʾ = cipherState.j ^ cipherState.ᐧʾ;
        cipherState.ﹶـ = cipherState.ﹶـ & (cipherState.ᵔʿ ^ -1);
        cipherState.ﹶـ = cipherState.N ^ cipherState.ﹶـ;
        cipherState.ˋʽ = cipherState.ﹶـ ^ cipherState.ˋʽ;
        cipherState.ˋᵎ = cipherState.ᵔʿ & (cipherState.ˋᵎ ^ -1);
        cipherState.ˋᵎ = cipherState.יᴵ ^ cipherState.ˋᵎ;
        // This reads the o set from ʿʼ's chain above, not the value o had on entry.
        cipherState.o = cipherState.ˋᵎ & (cipherState.o ^ -1);
        cipherState.b = cipherState.ᵔʿ & (cipherState.b ^ -1);
        cipherState.b = cipherState.ʽʽ ^ cipherState.b;
        cipherState.o = cipherState.b ^ cipherState.o;
        cipherState.ٴﹳ = cipherState.o ^ cipherState.ٴﹳ;
        cipherState.ٴﹶ = cipherState.ٴﹶ & (cipherState.ᵔʿ ^ -1);
        cipherState.ٴﹶ = cipherState.ʻᴵ ^ cipherState.ٴﹶ;
        cipherState.ٴﹶ = cipherState.ٴﹶ ^ cipherState.ˆʿ;
        cipherState.ٴﹶ = cipherState.ٴﹶ ^ -1;
        cipherState.v = cipherState.ˊי & cipherState.v;
        cipherState.v = cipherState.K ^ cipherState.v;
        cipherState.K = cipherState.v & (cipherState.ˆʿ ^ -1);
        cipherState.K = cipherState.ʾʾ ^ cipherState.K;
        cipherState.יˏ = cipherState.K & (cipherState.יˏ ^ -1);
        cipherState.v = cipherState.ˆʿ | cipherState.v;
        cipherState.v = cipherState.ⁱˊ ^ cipherState.v;
        cipherState.יˏ = cipherState.v ^ cipherState.יˏ;
        cipherState.ʿᵔ = cipherState.יˏ ^ cipherState.ʿᵔ;
        cipherState.יˆ = cipherState.ʿᵔ ^ cipherState.יˆ;
        cipherState.ʿᵔ = cipherState.ᵎˉ & (cipherState.יˆ ^ -1);
        cipherState.ⁱˎ = cipherState.ⁱˎ & (cipherState.יˆ ^ -1);
        cipherState.ⁱˎ = cipherState.ˊᐧ ^ cipherState.ⁱˎ;
        cipherState.ⁱˎ = cipherState.ⁱˎ & cipherState.ˏˑ;
        cipherState.יˏ = cipherState.ˏˈ & cipherState.יˆ;
        cipherState.v = cipherState.יˏ & (cipherState.ˏˑ ^ -1);
        cipherState.v = cipherState.ᵎˉ & cipherState.v;
        cipherState.v = cipherState.ʿﾞ & (cipherState.v ^ -1);
        cipherState.ⁱˊ = cipherState.ʼﹶ & (cipherState.יˆ ^ -1);
        cipherState.ⁱˊ = cipherState.ˊᐧ ^ cipherState.ⁱˊ;
        cipherState.ˆʿ = cipherState.ˏˑ | cipherState.יˆ;
        cipherState.K = cipherState.ˆʿ & (cipherState.ᵎˉ ^ -1);
        cipherState.ˆʿ = cipherState.ˆʿ | cipherState.ᵎˉ;
        cipherState.ʾʾ = cipherState.ˊᐧ & (cipherState.יˆ ^ -1);
        cipherState.ʾʾ = cipherState.ʻʼ ^ cipherState.ʾʾ;
        cipherState.ʾʾ = cipherState.ˏˑ & (cipherState.ʾʾ ^ -1);
        // From here ˊי is rebuilt. Every use of the value it held during the middle of the method
        // comes before this step.
        cipherState.ˊי = cipherState.ﾞ & (cipherState.יˆ ^ -1);
        cipherState.ˊי = cipherState.ˊᐧ ^ cipherState.ˊי;
        cipherState.ˊי = cipherState.ˏˑ | cipherState.ˊי;
        cipherState.ˊי = cipherState.i ^ cipherState.ˊי;
        cipherState.ˊי = cipherState.ʻٴ & (cipherState.ˊי ^ -1);
        cipherState.ʻᴵ = cipherState.יˆ | cipherState.ˊᐧ;
        cipherState.ʻᴵ = cipherState.i ^ cipherState.ʻᴵ;
        cipherState.o = cipherState.ʻᴵ & (cipherState.ˏˑ ^ -1);
        cipherState.o = cipherState.ⁱˊ ^ cipherState.o;
        cipherState.ⁱˎ = cipherState.ʻᴵ ^ cipherState.ⁱˎ;
        cipherState.ˊי = cipherState.ⁱˎ ^ cipherState.ˊי;
        cipherState.ⁱˎ = cipherState.ˏˈ & (cipherState.יˆ ^ -1);
        cipherState.ʻᴵ = cipherState.ⁱˎ & (cipherState.ˏˑ ^ -1);
        cipherState.ʻᴵ = cipherState.יˏ ^ cipherState.ʻᴵ;
        cipherState.ʿᵔ = cipherState.ʻᴵ ^ cipherState.ʿᵔ;
        cipherState.ʻᴵ = cipherState.ᵎˉ & cipherState.ⁱˎ;
        cipherState.ⁱˊ = cipherState.ⁱˎ & (cipherState.ˏˑ ^ -1);
        cipherState.I = cipherState.ⁱˊ ^ cipherState.I;
        cipherState.I = cipherState.ʿﾞ & cipherState.I;
        cipherState.I = cipherState.K ^ cipherState.I;
        cipherState.I = cipherState.I & (cipherState.ˈᵔ ^ -1);
        cipherState.ⁱˎ = cipherState.ⁱˎ ^ cipherState.ˏˑ;
        cipherState.ⁱˎ = cipherState.ⁱˎ ^ cipherState.ᵎˉ;
        cipherState.K = cipherState.יˆ | cipherState.i;
        cipherState.K = cipherState.ˊᐧ ^ cipherState.K;
        cipherState.ⁱˊ = cipherState.יˆ | cipherState.ˊᐧ;
        cipherState.ⁱˊ = cipherState.ˎי ^ cipherState.ⁱˊ;
        cipherState.ⁱˊ = cipherState.ⁱˊ & (cipherState.ˏˑ ^ -1);
        cipherState.b = cipherState.יˆ | cipherState.ﾞ;
        cipherState.b = cipherState.ˊᐧ ^ cipherState.b;
        cipherState.b = cipherState.ˏˑ & (cipherState.b ^ -1);
        cipherState.b = cipherState.i ^ cipherState.b;
        cipherState.b = cipherState.ʻٴ & cipherState.b;
        cipherState.ʽʽ = cipherState.יˆ & (cipherState.ˏˑ ^ -1);
        cipherState.ʽʽ = cipherState.יˏ ^ cipherState.ʽʽ;
        cipherState.ˎי = cipherState.ˎי & (cipherState.יˆ ^ -1);
        cipherState.ˎי = cipherState.ˏˑ | cipherState.ˎי;
        cipherState.ˎי = cipherState.K ^ cipherState.ˎי;
        cipherState.b = cipherState.ˎי ^ cipherState.b;
        cipherState.i = cipherState.יˆ | cipherState.i;
        cipherState.i = cipherState.ﾞ ^ cipherState.i;
        cipherState.ⁱˊ = cipherState.i ^ cipherState.ⁱˊ;
        cipherState.ⁱˊ = cipherState.ʻٴ & cipherState.ⁱˊ;
        cipherState.ⁱˊ = cipherState.o ^ cipherState.ⁱˊ;
        cipherState.o = cipherState.ⁱˊ & cipherState.ﹶᵎ;
        cipherState.o = cipherState.ˊי ^ cipherState.o;
        cipherState.ـˏ = cipherState.o ^ cipherState.ـˏ;
        cipherState.ⁱˊ = cipherState.ﹶᵎ | cipherState.ⁱˊ;
        cipherState.ⁱˊ = cipherState.ˊי ^ cipherState.ⁱˊ;
        cipherState.ᴵﹳ = cipherState.ⁱˊ ^ cipherState.ᴵﹳ;
        cipherState.ʾʾ = cipherState.i ^ cipherState.ʾʾ;
        cipherState.ʾʾ = cipherState.ʻٴ & (cipherState.ʾʾ ^ -1);
        // This value stays in f after return. The ٴʼ chain reads i near its start, before i is
        // overwritten, so it is one of the inputs to the next call.
        cipherState.i = cipherState.ˏˑ | cipherState.יˆ;
        // This is the value of ⁱˊ that the opening steps read on the next call.
        cipherState.ⁱˊ = cipherState.יˆ ^ -1;
    }
}
