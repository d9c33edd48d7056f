/*
 * Updates a shared CipherState in place by running one long, fixed sequence of bitwise AND,
 * AND-NOT, OR and XOR steps over its numbered words, behind the BlockTransform interface. The
 * constructor only stores the state reference, and every call to transform reads and rewrites
 * words of that one object, so the caller sees the results through the state and not through the
 * byte arrays. Within a call each word is, at different moments, an input, a scratch temporary and
 * an output. The statement order therefore cannot change: many words are read under their incoming
 * value early on and reassigned much later. Several intermediate results are XORed into a word
 * that later steps read.
 */
package unnamed;

/**
 * The class is final and package-private, so instances come only from code in this package that
 * passes in a CipherState.
 */
final class CipherRound implements BlockTransform
{
	/**
	 * Holds the only link to the working words; no copy is made, so any other holder of the same
	 * CipherState sees every update transform makes, and a null here fails with
	 * NullPointerException on the first statement of transform.
	 */
	private CipherState state;

	/**
	 * Stores the given state without checking it; the state must be fully set up before transform
	 * runs, because the first statements already read w1 to w5.
	 */
	CipherRound(CipherState state)
	{
		this.state = state;
	}

	// Bit-sliced boolean network over the shared state words; the byte arrays are not read or written here.
	@Override
	public final void transform(byte[] in, byte[] out)
	{
		// Each statement uses only &, |, ^ and ~, with no shifts or arithmetic, so every bit
		// position of the words is an independent lane; for example, with w1=1, w2=0, w3=1, w4=0,
		// w5=0, w6=0 and w7=1 in one lane, this line gives 1, the next 0, then 0 and 0, w6 becomes
		// 0 and w7 stays 1.
		state.w1 = state.w1 & ~state.w2;
		state.w1 = state.w3 ^ state.w1;
		state.w1 = state.w4 | state.w1;
		state.w1 = state.w5 ^ state.w1;
		// The four-step chain on w1 is folded into w6 and then into w7 by XOR; w7 keeps this value
		// until w7 is used again from the w79 stage onward, while w1 itself is reused as a
		// temporary soon after.
		state.w6 = state.w1 ^ state.w6;
		state.w7 = state.w6 ^ state.w7;
		// w2 is read here under its incoming value, before it is reassigned by XOR much further
		// down, so moving this block below that point would change the result.
		state.w8 = state.w9 | state.w8;
		state.w8 = state.w10 ^ state.w8;
		state.w8 = state.w8 | state.w2;
		state.w8 = state.w11 ^ state.w8;
		// The value built in w12 survives only through the XOR into w15; w12 is overwritten again
		// a few lines below, and w15 is later used as a mask for several outputs.
		state.w12 = state.w8 ^ state.w12;
		state.w12 = state.w13 & state.w12;
		state.w12 = state.w14 ^ state.w12;
		state.w15 = state.w12 ^ state.w15;
		// w16 takes w21 before w21 is rewritten below, and the new w17 then becomes the selector
		// that most of the next block masks with, through & ~w17 and | w17.
		state.w16 = state.w21 ^ state.w16;
		state.w17 = state.w16 ^ state.w17;
		// w16 is reused from here on as the lane-wise product of w17 and w18, which is why its
		// earlier value is already consumed by the line above.
		state.w16 = state.w17 & state.w18;
		state.w21 = state.w19 & ~state.w16;
		// w12 and w14 start from the same product on purpose: each is then changed differently, so
		// sharing one word for both would merge two separate results.
		state.w12 = state.w19 & state.w16;
		state.w14 = state.w19 & state.w16;
		state.w14 = state.w20 & ~state.w14;
		state.w8 = state.w20 & state.w16;
		state.w11 = state.w18 & ~state.w16;
		// The same expression w19 & ~w11 is built into w10, w6 and w1 before w11 itself is
		// overwritten by it on a later line; reordering that overwrite earlier would feed the
		// changed w11 into these three copies.
		state.w10 = state.w19 & ~state.w11;
		state.w6 = state.w19 & ~state.w11;
		state.w6 = state.w17 ^ state.w6;
		state.w1 = state.w19 & ~state.w11;
		state.w1 = state.w16 ^ state.w1;
		state.w1 = state.w1 | state.w20;
		state.w11 = state.w19 & ~state.w11;
		// w5 and w3 mix w17 with w24 to w28; w23 and w27 act here as plain masks, and w23 is not
		// assigned anywhere in this method.
		state.w5 = state.w17 | state.w24;
		state.w5 = state.w25 ^ state.w5;
		state.w5 = state.w5 ^ state.w23;
		state.w3 = state.w26 & ~state.w17;
		state.w3 = state.w3 & state.w23;
		state.w3 = state.w25 ^ state.w3;
		state.w3 = state.w3 & ~state.w27;
		state.w3 = state.w5 ^ state.w3;
		state.w5 = state.w24 & ~state.w17;
		state.w5 = state.w28 ^ state.w5;
		state.w5 = state.w5 & state.w23;
		// w22 is reused as w17 | w18 and then feeds w29, w30, w31 and w21; it is rewritten a
		// little later as w17 ^ w18, so the two meanings of w22 must stay in this order.
		state.w22 = state.w17 | state.w18;
		state.w29 = state.w19 & ~state.w22;
		state.w29 = state.w22 ^ state.w29;
		state.w29 = state.w20 & ~state.w29;
		state.w30 = state.w19 & state.w22;
		state.w30 = state.w17 ^ state.w30;
		state.w8 = state.w30 ^ state.w8;
		state.w8 = state.w23 | state.w8;
		state.w30 = state.w20 & state.w30;
		state.w31 = state.w22 | state.w20;
		state.w21 = state.w22 ^ state.w21;
		state.w22 = state.w21 ^ state.w20;
		// w32 holds the lanes where w17 is set and w18 is clear; from this one value the next
		// lines derive new w11, w33, w12 and w21.
		state.w32 = state.w17 & ~state.w18;
		state.w11 = state.w32 ^ state.w11;
		state.w11 = state.w11 & ~state.w20;
		state.w11 = state.w34 ^ state.w11;
		state.w33 = state.w32 ^ state.w19;
		state.w30 = state.w33 ^ state.w30;
		state.w33 = state.w32 & ~state.w20;
		state.w33 = state.w21 ^ state.w33;
		state.w33 = state.w23 | state.w33;
		state.w12 = state.w32 ^ state.w12;
		state.w21 = state.w19 & state.w32;
		state.w21 = state.w16 ^ state.w21;
		state.w21 = state.w20 & ~state.w21;
		state.w21 = state.w12 ^ state.w21;
		state.w21 = state.w21 & ~state.w23;
		state.w21 = state.w22 ^ state.w21;
		state.w32 = state.w19 & state.w32;
		state.w22 = state.w17 ^ state.w18;
		state.w32 = state.w22 ^ state.w32;
		state.w1 = state.w32 ^ state.w1;
		state.w1 = state.w1 & ~state.w23;
		state.w12 = state.w19 & state.w22;
		state.w12 = state.w16 ^ state.w12;
		state.w35 = state.w19 & ~state.w22;
		state.w35 = state.w16 ^ state.w35;
		// w16 is taken over once more, here for a chain on w36 that ends masked by w40; w36 and
		// w40 are read here under their incoming values, which are reassigned much later in this
		// method.
		state.w16 = state.w36 & ~state.w17;
		state.w16 = state.w36 ^ state.w16;
		state.w16 = state.w16 & state.w23;
		state.w16 = state.w17 ^ state.w16;
		state.w16 = state.w16 & ~state.w27;
		state.w16 = state.w17 ^ state.w16;
		state.w16 = state.w40 & ~state.w16;
		// w37 is the mirror of w32, the lanes with w18 set and w17 clear, and w35 is rebuilt from
		// it three times, with each version consumed before the next overwrites it.
		state.w37 = state.w18 & ~state.w17;
		state.w38 = state.w19 & state.w37;
		state.w39 = state.w20 & ~state.w38;
		state.w39 = state.w6 ^ state.w39;
		state.w39 = state.w23 | state.w39;
		state.w39 = state.w30 ^ state.w39;
		state.w38 = state.w20 & state.w38;
		state.w38 = state.w35 ^ state.w38;
		state.w35 = state.w19 & state.w37;
		state.w35 = state.w22 ^ state.w35;
		state.w14 = state.w35 ^ state.w14;
		state.w14 = state.w23 | state.w14;
		state.w35 = state.w19 & state.w37;
		state.w35 = state.w37 ^ state.w35;
		state.w35 = state.w20 & state.w35;
		state.w35 = state.w32 ^ state.w35;
		state.w33 = state.w35 ^ state.w33;
		// w41 gates the result by AND, so lanes where w41 is clear keep only the w39 term; like
		// w23, w41 is read but never assigned in this method.
		state.w33 = state.w41 & state.w33;
		state.w33 = state.w39 ^ state.w33;
		// The accumulated value is XORed into w46, and the updated w46 is used at once to set w48
		// by OR, clear w62 by AND-NOT and rebuild w33; later blocks also use w46 as a mask.
		state.w46 = state.w33 ^ state.w46;
		state.w48 = state.w46 | state.w48;
		state.w62 = state.w62 & ~state.w46;
		state.w33 = state.w46 | state.w42;
		state.w39 = state.w20 & state.w37;
		state.w39 = state.w34 ^ state.w39;
		state.w39 = state.w39 & ~state.w23;
		state.w39 = state.w38 ^ state.w39;
		state.w39 = state.w41 & ~state.w39;
		state.w39 = state.w21 ^ state.w39;
		// The second accumulated value goes into w63, which with w64, w65 and w49 drives the small
		// network that follows.
		state.w63 = state.w39 ^ state.w63;
		// In a lane with w63=1, w64=1 and w65=0, w39 becomes 1, so w21 and w38 become 1 and w43
		// flips; the next reuse of w39 on the w63 & ~w64 lanes then gives 0 in that lane.
		state.w39 = state.w63 & state.w64;
		state.w21 = state.w39 & ~state.w65;
		state.w38 = state.w39 & ~state.w65;
		state.w43 = state.w39 ^ state.w43;
		state.w39 = state.w63 & ~state.w64;
		state.w34 = state.w39 & ~state.w65;
		state.w34 = state.w39 ^ state.w34;
		state.w35 = state.w39 ^ state.w65;
		state.w32 = state.w49 & ~state.w35;
		state.w22 = state.w49 & state.w35;
		state.w22 = state.w43 ^ state.w22;
		state.w39 = state.w39 & state.w49;
		state.w39 = state.w34 ^ state.w39;
		// w34 is reused as w64 ^ w63, and w43 and w44 are derived from it before w34 changes
		// meaning again later in the method.
		state.w34 = state.w64 ^ state.w63;
		state.w43 = state.w34 & ~state.w49;
		state.w44 = state.w34 ^ state.w44;
		state.w30 = state.w49 & state.w44;
		state.w6 = state.w49 & ~state.w44;
		state.w6 = state.w63 ^ state.w6;
		state.w45 = state.w64 | state.w63;
		state.w66 = state.w45 & ~state.w63;
		state.w47 = state.w49 | state.w66;
		state.w47 = state.w35 ^ state.w47;
		state.w67 = state.w66 ^ state.w67;
		state.w66 = state.w67 & state.w49;
		state.w66 = state.w63 ^ state.w66;
		state.w67 = state.w67 & state.w49;
		// The earlier w21 is consumed here before w21 is recomputed from w63, w64 and w65 a few
		// lines below; swapping these would change w67.
		state.w21 = state.w45 ^ state.w21;
		state.w67 = state.w21 ^ state.w67;
		state.w68 = state.w45 ^ state.w68;
		state.w68 = state.w68 & ~state.w49;
		state.w21 = state.w63 & ~state.w65;
		state.w21 = state.w64 ^ state.w21;
		state.w21 = state.w21 & ~state.w49;
		state.w21 = state.w44 ^ state.w21;
		state.w44 = state.w64 & ~state.w63;
		state.w38 = state.w44 ^ state.w38;
		state.w32 = state.w38 ^ state.w32;
		state.w38 = state.w44 & ~state.w65;
		state.w38 = state.w45 ^ state.w38;
		state.w30 = state.w38 ^ state.w30;
		state.w43 = state.w38 ^ state.w43;
		state.w44 = state.w44 & ~state.w65;
		state.w44 = state.w63 ^ state.w44;
		state.w50 = state.w44 ^ state.w50;
		state.w44 = state.w63 ^ state.w65;
		state.w44 = state.w49 | state.w44;
		state.w44 = state.w34 ^ state.w44;
		state.w10 = state.w37 ^ state.w10;
		state.w10 = state.w20 & state.w10;
		state.w10 = state.w12 ^ state.w10;
		state.w1 = state.w10 ^ state.w1;
		state.w10 = state.w51 ^ state.w17;
		state.w10 = state.w10 & ~state.w23;
		state.w10 = state.w51 ^ state.w10;
		state.w10 = state.w27 | state.w10;
		state.w51 = state.w36 & ~state.w17;
		state.w52 = state.w51 ^ state.w52;
		state.w52 = state.w27 | state.w52;
		state.w12 = state.w51 & state.w23;
		state.w12 = state.w25 ^ state.w12;
		state.w12 = state.w27 | state.w12;
		state.w12 = state.w51 ^ state.w12;
		state.w12 = state.w40 & state.w12;
		state.w12 = state.w3 ^ state.w12;
		// w12 becomes a selector: the results left by the w63 network, such as w67, w50, w66, w32,
		// w6, w30 and w68, are each finished below by masking or ORing with this w12.
		state.w12 = state.w12 ^ state.w53;
		state.w67 = state.w67 & ~state.w12;
		state.w67 = state.w43 ^ state.w67;
		// w43 first holds w12 & ~w54, which updates w3 and w69, and is then reassigned as w54 |
		// w12; both versions are needed, in that order, for the products with w55 and w56.
		state.w43 = state.w12 & ~state.w54;
		state.w3 = state.w55 & state.w43;
		state.w43 = state.w43 ^ state.w55;
		state.w69 = state.w43 ^ state.w69;
		state.w50 = state.w50 | state.w12;
		state.w43 = state.w54 | state.w12;
		state.w51 = state.w55 & ~state.w43;
		state.w51 = state.w12 ^ state.w51;
		state.w51 = state.w51 & state.w56;
		state.w25 = state.w55 & state.w43;
		state.w37 = state.w55 & ~state.w43;
		state.w34 = state.w56 & ~state.w37;
		state.w34 = state.w57 ^ state.w34;
		// w57 is read as an input on the line above before it is replaced by w43 & ~w12, and the
		// new value is read again when w70 is rebuilt below.
		state.w57 = state.w43 & ~state.w12;
		state.w38 = state.w43 ^ state.w55;
		state.w45 = state.w56 | state.w38;
		state.w58 = state.w43 ^ state.w58;
		state.w51 = state.w58 ^ state.w51;
		state.w58 = state.w12 & state.w54;
		state.w35 = state.w56 | state.w58;
		state.w59 = state.w58 ^ state.w55;
		state.w59 = state.w59 ^ state.w56;
		state.w60 = state.w12 & ~state.w58;
		state.w3 = state.w60 ^ state.w3;
		state.w61 = state.w60 ^ state.w61;
		state.w61 = state.w56 | state.w61;
		state.w61 = state.w55 ^ state.w61;
		state.w70 = state.w60 ^ state.w70;
		state.w60 = state.w56 & ~state.w70;
		// w71 starts as w54 ^ w12 and is read by w25 and w72 before its own final rebuild from
		// w55, w43, w56 and w37.
		state.w71 = state.w54 ^ state.w12;
		state.w25 = state.w71 ^ state.w25;
		state.w25 = state.w56 | state.w25;
		state.w72 = state.w55 & state.w71;
		state.w72 = state.w58 ^ state.w72;
		state.w72 = state.w72 & ~state.w56;
		state.w72 = state.w70 ^ state.w72;
		state.w70 = state.w55 & state.w71;
		state.w70 = state.w57 ^ state.w70;
		state.w70 = state.w56 & ~state.w70;
		state.w71 = state.w55 & ~state.w71;
		state.w71 = state.w43 ^ state.w71;
		state.w71 = state.w56 | state.w71;
		state.w71 = state.w37 ^ state.w71;
		// w73 and then w74 take w12 by XOR, so the w12 chosen above reaches the words that are
		// updated by XOR in this method.
		state.w73 = state.w12 ^ state.w73;
		state.w25 = state.w73 ^ state.w25;
		state.w74 = state.w73 ^ state.w74;
		state.w66 = state.w12 | state.w66;
		state.w66 = state.w39 ^ state.w66;
		state.w39 = state.w56 & ~state.w12;
		state.w39 = state.w3 ^ state.w39;
		state.w32 = state.w32 & ~state.w12;
		state.w32 = state.w22 ^ state.w32;
		state.w6 = state.w6 & ~state.w12;
		state.w6 = state.w44 ^ state.w6;
		state.w44 = state.w55 & ~state.w12;
		state.w44 = state.w12 ^ state.w44;
		state.w70 = state.w44 ^ state.w70;
		state.w44 = state.w56 | state.w44;
		state.w30 = state.w30 & ~state.w12;
		state.w30 = state.w21 ^ state.w30;
		state.w68 = state.w12 | state.w68;
		state.w68 = state.w47 ^ state.w68;
		// w75 is read under its incoming value before being reassigned several times below; w28
		// and w47 are likewise first read as inputs and then reused.
		state.w47 = state.w75 & ~state.w17;
		state.w47 = state.w28 ^ state.w47;
		state.w28 = state.w47 & state.w23;
		state.w76 = state.w47 ^ state.w76;
		state.w47 = state.w26 & ~state.w17;
		state.w47 = state.w24 ^ state.w47;
		state.w28 = state.w47 ^ state.w28;
		state.w28 = state.w27 | state.w28;
		state.w75 = state.w75 & ~state.w17;
		state.w75 = state.w26 ^ state.w75;
		state.w75 = state.w75 & state.w23;
		state.w24 = state.w17 ^ state.w19;
		state.w31 = state.w24 ^ state.w31;
		state.w14 = state.w31 ^ state.w14;
		state.w29 = state.w24 ^ state.w29;
		state.w8 = state.w29 ^ state.w8;
		state.w8 = state.w41 & ~state.w8;
		state.w8 = state.w1 ^ state.w8;
		// The chain ending in w8 is XORed into w77, which later gates the w24 result by AND-NOT;
		// w8 is then reused straight away for w17 | w36.
		state.w77 = state.w8 ^ state.w77;
		state.w8 = state.w17 | state.w36;
		state.w8 = state.w78 ^ state.w8;
		state.w5 = state.w8 ^ state.w5;
		state.w75 = state.w8 ^ state.w75;
		state.w28 = state.w75 ^ state.w28;
		state.w75 = state.w17 | state.w36;
		// w139 is read under the value it had on entry, because it is reassigned by XOR much
		// later; the result is gated by w40, also under its incoming value.
		state.w75 = state.w139 ^ state.w75;
		state.w75 = state.w75 & ~state.w23;
		state.w75 = state.w27 | state.w75;
		state.w75 = state.w5 ^ state.w75;
		state.w75 = state.w40 & ~state.w75;
		state.w5 = state.w17 | state.w26;
		state.w5 = state.w23 & state.w5;
		state.w5 = state.w47 ^ state.w5;
		state.w10 = state.w5 ^ state.w10;
		state.w16 = state.w10 ^ state.w16;
		// The accumulated w16 is XORed into w79, and w79 together with w7 selects the products in
		// the stage that follows.
		state.w79 = state.w16 ^ state.w79;
		// w16 now holds w7 ^ w79 and keeps that meaning through the w136 stage, where it is read
		// several times.
		state.w16 = state.w7 ^ state.w79;
		state.w80 = state.w79 | state.w80;
		state.w80 = state.w81 ^ state.w80;
		state.w81 = state.w80 & ~state.w46;
		state.w80 = state.w46 & ~state.w80;
		state.w82 = state.w82 & ~state.w79;
		state.w82 = state.w83 ^ state.w82;
		state.w81 = state.w82 ^ state.w81;
		// w2 is updated here, after its earlier reads near the top, and the updated value is what
		// the w4 stage later combines with.
		state.w2 = state.w81 ^ state.w2;
		state.w80 = state.w82 ^ state.w80;
		state.w84 = state.w80 ^ state.w84;
		state.w85 = state.w85 & ~state.w79;
		state.w85 = state.w86 ^ state.w85;
		state.w86 = state.w85 & ~state.w46;
		state.w85 = state.w46 & ~state.w85;
		// w82 and w81 get the same value w7 & ~w79 & ~w87 on purpose, since each is later finished
		// by a different chain; w87 is read but not assigned in this method.
		state.w80 = state.w7 & ~state.w79;
		state.w82 = state.w80 & ~state.w87;
		state.w81 = state.w80 & ~state.w87;
		state.w83 = state.w7 & state.w79;
		state.w10 = state.w79 & ~state.w83;
		state.w5 = state.w87 | state.w10;
		state.w47 = state.w79 | state.w7;
		state.w47 = state.w47 & ~state.w79;
		state.w88 = state.w79 | state.w88;
		state.w88 = state.w89 ^ state.w88;
		state.w86 = state.w88 ^ state.w86;
		// w19 is updated here, so reads of w19 higher up saw the incoming value and those from the
		// w17 ^ w19 step onward would see this one.
		state.w19 = state.w86 ^ state.w19;
		state.w85 = state.w88 ^ state.w85;
		state.w90 = state.w85 ^ state.w90;
		state.w85 = state.w79 & ~state.w7;
		state.w91 = state.w17 ^ state.w91;
		state.w92 = state.w91 ^ state.w92;
		state.w92 = state.w92 & ~state.w23;
		state.w92 = state.w11 ^ state.w92;
		state.w92 = state.w41 & state.w92;
		state.w92 = state.w14 ^ state.w92;
		// The result is XORed into w93, which with w94, w95, w97, w99 and w100 drives the next
		// network; w94, w95, w97 and w99 are not assigned in this method.
		state.w93 = state.w92 ^ state.w93;
		state.w92 = state.w94 | state.w93;
		state.w14 = state.w95 & ~state.w93;
		state.w11 = state.w95 & ~state.w93;
		state.w91 = state.w95 & state.w93;
		state.w91 = state.w94 & ~state.w91;
		state.w96 = state.w93 ^ state.w96;
		state.w88 = state.w93 & ~state.w97;
		state.w86 = state.w95 & state.w88;
		state.w89 = state.w93 & ~state.w88;
		state.w8 = state.w94 & ~state.w89;
		state.w78 = state.w95 & ~state.w88;
		state.w78 = state.w88 ^ state.w78;
		// w1 becomes w93 & w97 and is read by w29, w88, w3 and w1 itself before being overwritten
		// as w95 & ~w96.
		state.w1 = state.w93 & state.w97;
		state.w29 = state.w1 ^ state.w95;
		state.w92 = state.w29 ^ state.w92;
		state.w29 = state.w29 & state.w94;
		state.w24 = state.w95 & state.w93;
		state.w31 = state.w95 & ~state.w93;
		state.w31 = state.w31 & state.w94;
		state.w31 = state.w98 ^ state.w31;
		state.w31 = state.w99 & ~state.w31;
		state.w98 = state.w95 & ~state.w93;
		state.w98 = state.w88 ^ state.w98;
		state.w88 = state.w95 & state.w93;
		state.w88 = state.w1 ^ state.w88;
		state.w21 = state.w88 & state.w94;
		state.w22 = state.w88 & ~state.w94;
		state.w22 = state.w88 ^ state.w22;
		state.w22 = state.w99 & state.w22;
		state.w22 = state.w100 | state.w22;
		state.w88 = state.w95 & state.w93;
		state.w3 = state.w95 & ~state.w93;
		state.w3 = state.w1 ^ state.w3;
		state.w3 = state.w3 & state.w94;
		state.w3 = state.w96 ^ state.w3;
		state.w3 = state.w99 & state.w3;
		// w96 was already updated by XOR with w93 above, and is now overwritten outright by w97 ^
		// w93; the old value is read only before this point.
		state.w96 = state.w97 ^ state.w93;
		state.w88 = state.w96 ^ state.w88;
		state.w88 = state.w88 & ~state.w94;
		state.w88 = state.w98 ^ state.w88;
		state.w1 = state.w95 & ~state.w96;
		state.w1 = state.w1 & state.w94;
		state.w14 = state.w96 ^ state.w14;
		state.w21 = state.w14 ^ state.w21;
		state.w21 = state.w99 & state.w21;
		state.w21 = state.w92 ^ state.w21;
		state.w29 = state.w96 ^ state.w29;
		state.w101 = state.w29 ^ state.w101;
		state.w29 = state.w93 & ~state.w83;
		state.w96 = state.w97 & ~state.w93;
		state.w92 = state.w94 & ~state.w96;
		state.w92 = state.w98 ^ state.w92;
		state.w92 = state.w99 & state.w92;
		state.w11 = state.w96 ^ state.w11;
		state.w98 = state.w94 & ~state.w11;
		state.w98 = state.w89 ^ state.w98;
		state.w92 = state.w98 ^ state.w92;
		state.w92 = state.w92 & ~state.w100;
		state.w92 = state.w21 ^ state.w92;
		// This network's outputs go to w101, w102, w91, w20 and w104; w91 is first used as a
		// temporary and then gets its final value XORed with w103.
		state.w102 = state.w92 ^ state.w102;
		state.w11 = state.w94 & ~state.w11;
		state.w11 = state.w78 ^ state.w11;
		state.w31 = state.w11 ^ state.w31;
		state.w11 = state.w96 | state.w93;
		state.w24 = state.w11 ^ state.w24;
		state.w91 = state.w24 ^ state.w91;
		state.w91 = state.w99 & state.w91;
		state.w91 = state.w8 ^ state.w91;
		state.w91 = state.w91 | state.w100;
		state.w91 = state.w101 ^ state.w91;
		state.w91 = state.w91 ^ state.w103;
		state.w86 = state.w11 ^ state.w86;
		state.w1 = state.w86 ^ state.w1;
		state.w3 = state.w1 ^ state.w3;
		state.w3 = state.w3 & ~state.w100;
		state.w3 = state.w31 ^ state.w3;
		// w20 is rewritten here after being used as a mask since the start, so all earlier reads
		// of w20 saw its incoming value.
		state.w20 = state.w3 ^ state.w20;
		state.w3 = state.w95 & state.w96;
		state.w3 = state.w96 ^ state.w3;
		state.w3 = state.w99 & ~state.w3;
		state.w3 = state.w88 ^ state.w3;
		state.w22 = state.w3 ^ state.w22;
		state.w104 = state.w22 ^ state.w104;
		state.w26 = state.w26 & ~state.w17;
		state.w26 = state.w36 ^ state.w26;
		state.w26 = state.w26 & state.w23;
		state.w26 = state.w27 | state.w26;
		state.w26 = state.w76 ^ state.w26;
		state.w75 = state.w26 ^ state.w75;
		// w105 is then used to clear w106 where it is set, and to set w107 to the lanes of w105
		// not covered by the old w107.
		state.w105 = state.w75 ^ state.w105;
		state.w106 = state.w106 & ~state.w105;
		state.w107 = state.w105 & ~state.w107;
		state.w75 = state.w17 | state.w36;
		state.w75 = state.w23 & ~state.w75;
		state.w52 = state.w75 ^ state.w52;
		state.w52 = state.w40 & state.w52;
		state.w52 = state.w28 ^ state.w52;
		// w108 and w109 are updated, and w108 with w110, w111 and w46 feeds a network whose
		// outputs are collected into w62, w48, w33, w28, w11, w76, w101 and w3.
		state.w108 = state.w52 ^ state.w108;
		state.w109 = state.w108 ^ state.w109;
		state.w52 = state.w110 | state.w108;
		state.w28 = state.w111 | state.w52;
		state.w28 = state.w46 | state.w28;
		state.w52 = state.w111 | state.w52;
		state.w75 = state.w108 & ~state.w110;
		state.w26 = state.w75 & ~state.w111;
		state.w76 = state.w75 & ~state.w46;
		// In a lane where w108=1 and w110=0, w75 becomes 1; if w111=0 and w46=0 too, w26 is 1, w76
		// is 1 and w22 is 1.
		state.w22 = state.w75 ^ state.w111;
		state.w22 = state.w22 ^ state.w46;
		state.w3 = state.w108 & ~state.w75;
		state.w88 = state.w46 | state.w3;
		state.w88 = state.w108 ^ state.w88;
		state.w96 = state.w3 ^ state.w111;
		state.w96 = state.w96 & ~state.w46;
		state.w96 = state.w42 ^ state.w96;
		state.w52 = state.w3 ^ state.w52;
		state.w52 = state.w52 & ~state.w46;
		state.w52 = state.w108 ^ state.w52;
		state.w3 = state.w75 & ~state.w111;
		state.w42 = state.w111 | state.w75;
		state.w62 = state.w42 ^ state.w62;
		state.w42 = state.w108 & ~state.w111;
		state.w31 = state.w108 & state.w110;
		state.w1 = state.w110 ^ state.w108;
		state.w86 = state.w1 & ~state.w111;
		state.w86 = state.w31 ^ state.w86;
		state.w48 = state.w86 ^ state.w48;
		state.w86 = state.w1 & ~state.w111;
		state.w86 = state.w75 ^ state.w86;
		state.w42 = state.w1 ^ state.w42;
		state.w42 = state.w46 | state.w42;
		state.w75 = state.w110 & ~state.w108;
		state.w31 = state.w111 | state.w75;
		state.w31 = state.w1 ^ state.w31;
		state.w42 = state.w31 ^ state.w42;
		state.w31 = state.w111 | state.w75;
		state.w31 = state.w110 ^ state.w31;
		state.w11 = state.w46 | state.w31;
		state.w76 = state.w31 ^ state.w76;
		// w31 is reused as w75 | w108, and from it w101 is rebuilt three times; each version is
		// consumed by w33, w28, w11 or w101 itself before the next overwrite.
		state.w31 = state.w75 | state.w108;
		state.w101 = state.w31 & ~state.w111;
		state.w33 = state.w101 ^ state.w33;
		state.w28 = state.w101 ^ state.w28;
		state.w101 = state.w31 & ~state.w111;
		state.w101 = state.w108 ^ state.w101;
		state.w11 = state.w101 ^ state.w11;
		state.w101 = state.w31 & ~state.w111;
		state.w101 = state.w1 ^ state.w101;
		state.w101 = state.w46 | state.w101;
		state.w3 = state.w31 ^ state.w3;
		state.w101 = state.w3 ^ state.w101;
		state.w3 = state.w75 & ~state.w111;
		state.w3 = state.w1 ^ state.w3;
		state.w3 = state.w46 | state.w3;
		state.w3 = state.w109 ^ state.w3;
		state.w26 = state.w75 ^ state.w26;
		state.w26 = state.w26 ^ state.w46;
		// w112 and w113 are read under their incoming values and then reassigned; w113 is later
		// masked into w53, whose old value is read first.
		state.w112 = state.w114 & ~state.w112;
		state.w113 = state.w112 & ~state.w113;
		state.w113 = state.w53 & ~state.w113;
		state.w115 = state.w113 ^ state.w115;
		state.w115 = state.w115 | state.w116;
		state.w115 = state.w117 ^ state.w115;
		// The result is XORed into w118, which with w119 to w124 and w103 drives the chain that
		// ends in w116.
		state.w118 = state.w115 ^ state.w118;
		state.w115 = state.w118 & ~state.w119;
		state.w115 = state.w115 & ~state.w120;
		state.w117 = state.w118 & state.w121;
		state.w117 = state.w122 ^ state.w117;
		state.w113 = state.w121 ^ state.w118;
		state.w53 = state.w118 & ~state.w123;
		state.w53 = state.w123 ^ state.w53;
		state.w53 = state.w53 | state.w120;
		state.w112 = state.w118 & state.w121;
		// w154 is read here as an input before being reused as a temporary on the next line; its
		// later value feeds w53 and finally w116.
		state.w112 = state.w154 ^ state.w112;
		state.w154 = state.w118 & ~state.w124;
		state.w154 = state.w123 ^ state.w154;
		state.w114 = state.w154 | state.w120;
		state.w114 = state.w113 ^ state.w114;
		state.w154 = state.w154 | state.w120;
		state.w154 = state.w112 ^ state.w154;
		state.w154 = state.w103 | state.w154;
		state.w112 = state.w118 & ~state.w122;
		state.w112 = state.w125 ^ state.w112;
		state.w53 = state.w112 ^ state.w53;
		state.w126 = state.w118 & state.w126;
		state.w126 = state.w120 | state.w126;
		state.w112 = state.w118 & ~state.w121;
		state.w112 = state.w124 ^ state.w112;
		state.w126 = state.w112 ^ state.w126;
		state.w154 = state.w126 ^ state.w154;
		state.w127 = state.w118 & ~state.w127;
		state.w127 = state.w119 ^ state.w127;
		state.w115 = state.w127 ^ state.w115;
		state.w127 = state.w118 & ~state.w124;
		state.w127 = state.w127 & ~state.w120;
		state.w127 = state.w117 ^ state.w127;
		state.w127 = state.w127 & ~state.w103;
		state.w127 = state.w114 ^ state.w127;
		state.w124 = state.w118 & state.w124;
		state.w124 = state.w123 ^ state.w124;
		state.w128 = state.w124 ^ state.w128;
		state.w128 = state.w103 | state.w128;
		state.w128 = state.w53 ^ state.w128;
		state.w53 = state.w129 & ~state.w128;
		state.w53 = state.w154 ^ state.w53;
		// w116 takes the accumulated value, and the next block works out products of w116 with
		// w94, w100 and w105 before masking them with w130.
		state.w116 = state.w53 ^ state.w116;
		state.w53 = state.w94 & ~state.w116;
		state.w123 = state.w100 & ~state.w53;
		state.w114 = state.w53 ^ state.w100;
		state.w114 = state.w114 & ~state.w105;
		state.w117 = state.w100 & state.w53;
		state.w117 = state.w117 & ~state.w105;
		state.w117 = state.w53 ^ state.w117;
		state.w119 = state.w94 & ~state.w53;
		state.w126 = state.w100 & ~state.w119;
		state.w126 = state.w119 ^ state.w126;
		state.w119 = state.w100 & ~state.w119;
		state.w119 = state.w105 | state.w119;
		state.w112 = state.w100 & ~state.w53;
		state.w125 = state.w116 ^ state.w94;
		state.w113 = state.w100 & state.w125;
		state.w113 = state.w53 ^ state.w113;
		state.w109 = state.w100 & state.w125;
		state.w1 = state.w125 ^ state.w100;
		state.w1 = state.w1 & ~state.w105;
		state.w123 = state.w125 ^ state.w123;
		state.w119 = state.w123 ^ state.w119;
		state.w125 = state.w100 & ~state.w125;
		state.w125 = state.w53 ^ state.w125;
		state.w106 = state.w125 ^ state.w106;
		state.w106 = state.w130 & ~state.w106;
		// In a lane with w116=1, w94=1 and w100=0, w125 becomes 0 and then keeps 1 only where w105
		// is 0 or after the OR with w53.
		state.w125 = state.w116 & state.w94;
		state.w125 = state.w100 & state.w125;
		state.w125 = state.w94 ^ state.w125;
		state.w125 = state.w105 | state.w125;
		state.w53 = state.w100 & ~state.w116;
		state.w125 = state.w53 ^ state.w125;
		state.w66 = state.w116 & ~state.w66;
		state.w66 = state.w6 ^ state.w66;
		// w118 is updated by XOR a second time, after its first update above fed the chain that
		// ends in w116.
		state.w118 = state.w66 ^ state.w118;
		state.w67 = state.w67 & ~state.w116;
		state.w67 = state.w68 ^ state.w67;
		// w17 is updated here; from the next statements on, every read of w17 sees this new value,
		// unlike the many reads earlier in the method.
		state.w17 = state.w67 ^ state.w17;
		state.w67 = state.w116 | state.w94;
		state.w132 = state.w67 ^ state.w132;
		state.w66 = state.w105 & ~state.w132;
		state.w66 = state.w126 ^ state.w66;
		state.w66 = state.w130 & ~state.w66;
		state.w132 = state.w105 | state.w132;
		state.w6 = state.w105 & ~state.w67;
		state.w6 = state.w123 ^ state.w6;
		state.w6 = state.w130 & state.w6;
		state.w123 = state.w100 & state.w116;
		state.w30 = state.w116 & ~state.w30;
		state.w30 = state.w68 ^ state.w30;
		// w131, once updated, is combined with w2 and w102 into w30, w68, w53, w31, w8, w24 and
		// w78, which the w4 stage reads.
		state.w131 = state.w30 ^ state.w131;
		state.w30 = state.w102 & state.w131;
		state.w68 = state.w2 ^ state.w131;
		state.w53 = state.w2 & state.w131;
		state.w31 = state.w2 & ~state.w131;
		state.w8 = state.w131 | state.w31;
		state.w24 = state.w131 & ~state.w2;
		state.w78 = state.w131 | state.w2;
		state.w92 = state.w100 & ~state.w116;
		state.w92 = state.w116 ^ state.w92;
		state.w21 = state.w92 & ~state.w105;
		state.w50 = state.w116 & state.w50;
		state.w50 = state.w32 ^ state.w50;
		// The finished w50 goes into w153 by XOR; w153 is read nowhere else in this method.
		state.w153 = state.w50 ^ state.w153;
		state.w133 = state.w116 ^ state.w133;
		state.w107 = state.w133 ^ state.w107;
		state.w1 = state.w133 ^ state.w1;
		state.w1 = state.w130 & state.w1;
		state.w1 = state.w107 ^ state.w1;
		state.w107 = state.w116 & ~state.w94;
		state.w109 = state.w107 ^ state.w109;
		state.w114 = state.w109 ^ state.w114;
		state.w106 = state.w114 ^ state.w106;
		state.w134 = state.w107 ^ state.w134;
		state.w134 = state.w134 & ~state.w105;
		state.w134 = state.w113 ^ state.w134;
		state.w134 = state.w130 & state.w134;
		state.w134 = state.w117 ^ state.w134;
		state.w134 = state.w49 | state.w134;
		state.w123 = state.w107 ^ state.w123;
		state.w123 = state.w130 & ~state.w123;
		state.w123 = state.w119 ^ state.w123;
		state.w134 = state.w123 ^ state.w134;
		state.w135 = state.w134 ^ state.w135;
		state.w134 = state.w100 & state.w107;
		state.w134 = state.w107 ^ state.w134;
		state.w134 = state.w134 & ~state.w105;
		state.w134 = state.w67 ^ state.w134;
		state.w66 = state.w134 ^ state.w66;
		state.w66 = state.w66 & ~state.w49;
		state.w66 = state.w106 ^ state.w66;
		// w66 takes its last XOR here from w129, which is still the incoming value because w129 is
		// rebuilt only further down.
		state.w66 = state.w66 ^ state.w129;
		state.w112 = state.w107 ^ state.w112;
		state.w21 = state.w112 ^ state.w21;
		state.w6 = state.w21 ^ state.w6;
		state.w107 = state.w94 | state.w107;
		state.w21 = state.w107 ^ state.w100;
		state.w21 = state.w21 & ~state.w105;
		state.w21 = state.w92 ^ state.w21;
		state.w21 = state.w130 & ~state.w21;
		state.w21 = state.w125 ^ state.w21;
		state.w21 = state.w49 | state.w21;
		state.w21 = state.w1 ^ state.w21;
		// w36 is updated here, and the next lines derive w21, w1, w125, w92, w112 and w106 from
		// the new w36 and the updated w17.
		state.w36 = state.w21 ^ state.w36;
		state.w21 = state.w17 | state.w36;
		state.w21 = state.w36 ^ state.w21;
		// w1, w92 and w106 all start as w36 & ~w17 because each is later combined into a different
		// result.
		state.w1 = state.w36 & ~state.w17;
		state.w125 = state.w36 & ~state.w91;
		state.w92 = state.w36 & ~state.w17;
		state.w112 = state.w17 | state.w36;
		state.w106 = state.w36 & ~state.w17;
		state.w107 = state.w100 & state.w107;
		state.w107 = state.w67 ^ state.w107;
		state.w132 = state.w107 ^ state.w132;
		state.w132 = state.w130 & state.w132;
		state.w107 = state.w105 | state.w107;
		state.w107 = state.w126 ^ state.w107;
		state.w132 = state.w107 ^ state.w132;
		state.w132 = state.w132 & ~state.w49;
		state.w132 = state.w6 ^ state.w132;
		// The w132 chain finishes in w13, which from here on masks the w9 and w4 results by
		// AND-NOT and OR.
		state.w13 = state.w132 ^ state.w13;
		state.w128 = state.w128 & ~state.w129;
		state.w128 = state.w154 ^ state.w128;
		// w136 is updated, and together with w79, w7, w83, w85, w16, w87 and w93 it drives the
		// network that ends in w9.
		state.w136 = state.w128 ^ state.w136;
		state.w128 = state.w79 ^ state.w136;
		state.w128 = state.w128 & ~state.w87;
		state.w154 = state.w136 & state.w83;
		state.w154 = state.w154 & ~state.w87;
		state.w132 = state.w136 & state.w85;
		state.w132 = state.w16 ^ state.w132;
		state.w132 = state.w132 & ~state.w87;
		state.w6 = state.w136 & state.w16;
		state.w6 = state.w16 ^ state.w6;
		state.w107 = state.w136 & ~state.w79;
		state.w107 = state.w107 & state.w87;
		state.w126 = state.w136 & ~state.w7;
		state.w82 = state.w126 ^ state.w82;
		state.w82 = state.w93 & state.w82;
		state.w126 = state.w136 & ~state.w7;
		state.w126 = state.w10 ^ state.w126;
		state.w132 = state.w126 ^ state.w132;
		state.w82 = state.w132 ^ state.w82;
		state.w82 = state.w82 | state.w99;
		state.w132 = state.w80 ^ state.w136;
		state.w132 = state.w132 ^ state.w87;
		state.w126 = state.w136 & ~state.w79;
		state.w126 = state.w79 ^ state.w126;
		state.w67 = state.w126 & ~state.w87;
		state.w67 = state.w16 ^ state.w67;
		state.w126 = state.w87 | state.w126;
		state.w126 = state.w136 ^ state.w126;
		state.w126 = state.w93 & state.w126;
		state.w126 = state.w67 ^ state.w126;
		state.w82 = state.w126 ^ state.w82;
		// w9 is updated here after its incoming value was read near the top; the lines that follow
		// pair the new w9 with w84, w31, w24, w68 and w13.
		state.w9 = state.w82 ^ state.w9;
		state.w82 = state.w9 & ~state.w84;
		state.w126 = state.w9 & ~state.w84;
		state.w67 = state.w31 & state.w9;
		state.w67 = state.w13 | state.w67;
		state.w134 = state.w9 & ~state.w84;
		state.w134 = state.w9 ^ state.w134;
		state.w123 = state.w68 & ~state.w9;
		state.w119 = state.w9 & ~state.w24;
		state.w119 = state.w119 & ~state.w13;
		state.w117 = state.w136 & ~state.w79;
		state.w117 = state.w83 ^ state.w117;
		state.w81 = state.w117 ^ state.w81;
		state.w81 = state.w93 & state.w81;
		state.w117 = state.w136 & state.w83;
		state.w117 = state.w16 ^ state.w117;
		state.w113 = state.w136 & state.w7;
		state.w107 = state.w113 ^ state.w107;
		state.w107 = state.w93 & state.w107;
		state.w107 = state.w154 ^ state.w107;
		state.w107 = state.w99 | state.w107;
		state.w113 = state.w87 | state.w113;
		state.w113 = state.w6 ^ state.w113;
		state.w81 = state.w113 ^ state.w81;
		state.w80 = state.w136 & state.w80;
		state.w80 = state.w79 ^ state.w80;
		state.w5 = state.w80 ^ state.w5;
		state.w5 = state.w93 & ~state.w5;
		state.w85 = state.w85 ^ state.w136;
		state.w80 = state.w136 & ~state.w83;
		state.w80 = state.w47 ^ state.w80;
		state.w80 = state.w87 & ~state.w80;
		state.w80 = state.w117 ^ state.w80;
		state.w29 = state.w80 ^ state.w29;
		state.w107 = state.w29 ^ state.w107;
		// w121 is updated, then crossed with w131 and w102; several words such as w114, w109 and
		// w133 start from the same product w102 & w47 because each is finished separately.
		state.w121 = state.w107 ^ state.w121;
		state.w107 = state.w118 & state.w121;
		state.w29 = state.w121 & state.w131;
		state.w80 = state.w102 & state.w29;
		state.w30 = state.w29 ^ state.w30;
		state.w47 = state.w121 & ~state.w131;
		state.w113 = state.w121 & ~state.w47;
		state.w6 = state.w102 & ~state.w113;
		state.w154 = state.w102 & ~state.w47;
		state.w114 = state.w102 & state.w47;
		state.w109 = state.w102 & state.w47;
		state.w133 = state.w102 & state.w47;
		state.w133 = state.w131 ^ state.w133;
		state.w80 = state.w47 ^ state.w80;
		state.w50 = state.w102 & state.w47;
		// w47 is overwritten only after every copy of w102 & w47 above has been taken, so this
		// line must stay below them.
		state.w47 = state.w102 & ~state.w47;
		state.w47 = state.w131 ^ state.w47;
		state.w32 = state.w102 & ~state.w121;
		state.w32 = state.w121 ^ state.w32;
		state.w98 = state.w131 ^ state.w121;
		state.w154 = state.w98 ^ state.w154;
		state.w89 = state.w102 & ~state.w98;
		state.w89 = state.w29 ^ state.w89;
		state.w29 = state.w102 & state.w98;
		state.w29 = state.w113 ^ state.w29;
		state.w113 = state.w131 | state.w121;
		state.w50 = state.w113 ^ state.w50;
		state.w6 = state.w113 ^ state.w6;
		state.w14 = state.w102 & ~state.w121;
		state.w14 = state.w98 ^ state.w14;
		state.w73 = state.w102 & ~state.w121;
		state.w73 = state.w113 ^ state.w73;
		state.w113 = state.w131 & ~state.w121;
		state.w37 = state.w102 & state.w113;
		state.w109 = state.w113 ^ state.w109;
		state.w43 = state.w113 | state.w121;
		state.w57 = state.w102 & state.w43;
		state.w57 = state.w98 ^ state.w57;
		state.w58 = state.w102 & state.w43;
		state.w58 = state.w131 ^ state.w58;
		state.w138 = state.w136 & ~state.w10;
		state.w138 = state.w16 ^ state.w138;
		state.w138 = state.w87 | state.w138;
		state.w138 = state.w117 ^ state.w138;
		state.w5 = state.w138 ^ state.w5;
		state.w5 = state.w5 & ~state.w99;
		state.w5 = state.w81 ^ state.w5;
		// The finished w5 is XORed into w137, and its products with w104 are kept in w5, w81, w138
		// and w117 until w18 is known.
		state.w137 = state.w5 ^ state.w137;
		state.w5 = state.w137 & ~state.w104;
		state.w5 = state.w104 ^ state.w5;
		state.w81 = state.w137 & ~state.w104;
		state.w138 = state.w104 ^ state.w137;
		state.w117 = state.w137 & state.w104;
		state.w10 = state.w136 & ~state.w10;
		state.w10 = state.w83 ^ state.w10;
		state.w128 = state.w10 ^ state.w128;
		state.w10 = state.w93 & ~state.w128;
		state.w10 = state.w132 ^ state.w10;
		state.w128 = state.w93 & state.w128;
		state.w132 = state.w7 ^ state.w136;
		state.w132 = state.w132 & ~state.w87;
		state.w132 = state.w85 ^ state.w132;
		state.w128 = state.w132 ^ state.w128;
		state.w128 = state.w128 & ~state.w99;
		state.w128 = state.w10 ^ state.w128;
		// w139 is updated here; its early read at the w75 step saw the incoming value, and from
		// here it is paired with w36 and w17 to form w140 to w145.
		state.w139 = state.w128 ^ state.w139;
		state.w128 = state.w36 | state.w139;
		state.w106 = state.w128 ^ state.w106;
		state.w10 = state.w128 & ~state.w36;
		state.w10 = state.w17 | state.w10;
		state.w132 = state.w139 & state.w36;
		state.w85 = state.w17 | state.w132;
		state.w85 = state.w128 ^ state.w85;
		state.w83 = state.w17 | state.w132;
		state.w16 = state.w36 & ~state.w132;
		state.w140 = state.w16 ^ state.w17;
		state.w92 = state.w139 ^ state.w92;
		state.w141 = state.w139 ^ state.w36;
		state.w142 = state.w17 | state.w141;
		state.w142 = state.w132 ^ state.w142;
		state.w143 = state.w141 & ~state.w17;
		state.w143 = state.w128 ^ state.w143;
		state.w128 = state.w139 & ~state.w36;
		state.w83 = state.w128 ^ state.w83;
		state.w144 = state.w128 & ~state.w17;
		state.w144 = state.w36 ^ state.w144;
		// w145 is built but not read again in this method, while w128 gets the same product and
		// then adds w141.
		state.w145 = state.w128 & ~state.w17;
		state.w128 = state.w128 & ~state.w17;
		state.w128 = state.w141 ^ state.w128;
		state.w146 = state.w124 ^ state.w146;
		state.w146 = state.w103 | state.w146;
		state.w146 = state.w115 ^ state.w146;
		state.w115 = state.w129 & ~state.w146;
		state.w115 = state.w127 ^ state.w115;
		// The chain ends in w147, which selects by OR or AND-NOT among the words the w12 network
		// left earlier, such as w60, w61, w70, w38, w45 and w72.
		state.w147 = state.w115 ^ state.w147;
		state.w60 = state.w147 | state.w60;
		state.w60 = state.w35 ^ state.w60;
		state.w60 = state.w64 | state.w60;
		state.w61 = state.w147 | state.w61;
		state.w61 = state.w74 ^ state.w61;
		state.w70 = state.w147 | state.w70;
		state.w70 = state.w39 ^ state.w70;
		state.w70 = state.w70 & ~state.w64;
		state.w38 = state.w38 & ~state.w147;
		state.w38 = state.w59 ^ state.w38;
		state.w45 = state.w147 | state.w45;
		state.w45 = state.w71 ^ state.w45;
		state.w45 = state.w64 | state.w45;
		state.w45 = state.w38 ^ state.w45;
		// w40 is updated here, after its early reads as a mask, and then combined with w17 and
		// w112.
		state.w40 = state.w45 ^ state.w40;
		state.w45 = state.w40 | state.w17;
		state.w38 = state.w112 & ~state.w40;
		state.w72 = state.w147 | state.w72;
		state.w72 = state.w25 ^ state.w72;
		state.w60 = state.w72 ^ state.w60;
		// w18 is updated; in a lane with w104=1 and w18=0, w60 becomes 1, so the next line leaves
		// w60 clear there whatever w135 holds.
		state.w18 = state.w60 ^ state.w18;
		state.w60 = state.w104 & ~state.w18;
		state.w60 = state.w135 & ~state.w60;
		// w72, w25, w39, w35 and w74 all start as w20 & ~w18, and w71 and w59 as w20 & w18, so
		// that each copy can be finished by a different later step.
		state.w72 = state.w20 & ~state.w18;
		state.w25 = state.w20 & ~state.w18;
		state.w71 = state.w20 & state.w18;
		state.w59 = state.w20 & state.w18;
		state.w59 = state.w17 & ~state.w59;
		state.w39 = state.w20 & ~state.w18;
		state.w81 = state.w18 & state.w81;
		state.w138 = state.w138 & ~state.w18;
		state.w74 = state.w20 & ~state.w18;
		state.w74 = state.w74 & state.w17;
		state.w35 = state.w20 & ~state.w18;
		state.w69 = state.w69 & ~state.w147;
		state.w69 = state.w34 ^ state.w69;
		state.w69 = state.w64 | state.w69;
		state.w69 = state.w61 ^ state.w69;
		state.w120 = state.w69 ^ state.w120;
		state.w44 = state.w44 & ~state.w147;
		state.w44 = state.w51 ^ state.w44;
		state.w70 = state.w44 ^ state.w70;
		// w4 is updated here, and the following block forms products of w4 with w2, w24, w8, w68,
		// w78 and w131, masks them with w9 and w13, and leaves them in w31, w44, w53, w67, w69,
		// w70 and w119 for the w149 step.
		state.w4 = state.w70 ^ state.w4;
		state.w70 = state.w4 & state.w24;
		state.w70 = state.w70 & ~state.w9;
		state.w44 = state.w24 ^ state.w4;
		state.w44 = state.w9 | state.w44;
		state.w51 = state.w4 & state.w2;
		state.w51 = state.w53 ^ state.w51;
		state.w53 = state.w51 & ~state.w9;
		state.w69 = state.w4 & state.w8;
		state.w69 = state.w9 | state.w69;
		state.w61 = state.w4 & ~state.w78;
		state.w61 = state.w68 ^ state.w61;
		state.w123 = state.w61 ^ state.w123;
		state.w123 = state.w123 & ~state.w13;
		state.w123 = state.w70 ^ state.w123;
		state.w70 = state.w4 & ~state.w2;
		state.w70 = state.w68 ^ state.w70;
		state.w69 = state.w70 ^ state.w69;
		state.w70 = state.w4 & state.w2;
		state.w70 = state.w2 ^ state.w70;
		state.w70 = state.w9 | state.w70;
		state.w31 = state.w4 & state.w31;
		state.w44 = state.w31 ^ state.w44;
		state.w44 = state.w44 | state.w13;
		state.w31 = state.w4 & state.w2;
		state.w31 = state.w24 ^ state.w31;
		state.w31 = state.w31 & ~state.w9;
		state.w31 = state.w51 ^ state.w31;
		state.w31 = state.w31 & ~state.w13;
		state.w31 = state.w69 ^ state.w31;
		state.w69 = state.w9 | state.w4;
		state.w69 = state.w13 & state.w69;
		state.w51 = state.w4 & ~state.w68;
		state.w51 = state.w2 ^ state.w51;
		state.w34 = state.w9 | state.w51;
		state.w115 = state.w4 & ~state.w2;
		state.w115 = state.w9 | state.w115;
		state.w115 = state.w51 ^ state.w115;
		state.w78 = state.w4 & ~state.w78;
		state.w78 = state.w24 ^ state.w78;
		state.w51 = state.w4 & state.w24;
		state.w51 = state.w131 ^ state.w51;
		state.w51 = state.w9 | state.w51;
		state.w51 = state.w61 ^ state.w51;
		state.w119 = state.w51 ^ state.w119;
		state.w51 = state.w4 & ~state.w131;
		state.w51 = state.w68 ^ state.w51;
		state.w70 = state.w51 ^ state.w70;
		state.w69 = state.w70 ^ state.w69;
		state.w70 = state.w13 | state.w70;
		state.w70 = state.w115 ^ state.w70;
		state.w53 = state.w51 ^ state.w53;
		state.w53 = state.w53 | state.w13;
		state.w53 = state.w78 ^ state.w53;
		state.w78 = state.w4 & ~state.w24;
		state.w78 = state.w2 ^ state.w78;
		state.w78 = state.w78 & ~state.w9;
		state.w44 = state.w78 ^ state.w44;
		state.w8 = state.w4 & state.w8;
		state.w8 = state.w24 ^ state.w8;
		state.w34 = state.w8 ^ state.w34;
		state.w67 = state.w34 ^ state.w67;
		state.w129 = state.w146 & ~state.w129;
		state.w129 = state.w127 ^ state.w129;
		// The w129 chain goes into w152 by XOR, and w152 then selects among w48, w52, w75, w42,
		// w33 and w62 in the same way w147 and w12 did before.
		state.w152 = state.w129 ^ state.w152;
		state.w48 = state.w152 | state.w48;
		state.w48 = state.w96 ^ state.w48;
		state.w48 = state.w48 & state.w15;
		state.w52 = state.w52 & ~state.w152;
		state.w52 = state.w26 ^ state.w52;
		state.w75 = state.w152 | state.w75;
		state.w75 = state.w22 ^ state.w75;
		state.w22 = state.w148 & ~state.w152;
		state.w26 = state.w148 & ~state.w22;
		state.w96 = state.w56 | state.w26;
		state.w129 = state.w111 | state.w26;
		state.w26 = state.w111 | state.w26;
		state.w26 = state.w55 & state.w26;
		state.w127 = state.w22 & ~state.w111;
		state.w127 = state.w22 ^ state.w127;
		state.w127 = state.w55 & state.w127;
		state.w42 = state.w42 & ~state.w152;
		state.w42 = state.w11 ^ state.w42;
		state.w48 = state.w42 ^ state.w48;
		// w27 is updated and then combined with w91 and w36 into w48, w42, w11, w34 and w146; w27
		// was read as a mask earlier in the method under its incoming value.
		state.w27 = state.w48 ^ state.w27;
		state.w48 = state.w27 | state.w91;
		state.w48 = state.w91 ^ state.w48;
		state.w42 = state.w48 & state.w36;
		state.w48 = state.w48 & state.w36;
		state.w11 = state.w36 & ~state.w27;
		state.w11 = state.w90 & ~state.w11;
		state.w146 = state.w27 | state.w91;
		state.w34 = state.w146 & ~state.w36;
		state.w146 = state.w36 | state.w146;
		state.w8 = state.w152 ^ state.w111;
		state.w8 = state.w55 & state.w8;
		state.w24 = state.w152 & ~state.w111;
		state.w24 = state.w148 ^ state.w24;
		state.w24 = state.w55 & ~state.w24;
		state.w24 = state.w148 ^ state.w24;
		state.w24 = state.w56 | state.w24;
		state.w24 = state.w127 ^ state.w24;
		state.w24 = state.w24 & ~state.w77;
		state.w33 = state.w152 | state.w33;
		state.w33 = state.w28 ^ state.w33;
		state.w33 = state.w15 & ~state.w33;
		state.w33 = state.w52 ^ state.w33;
		// w149 is the last selector: it masks the w4-stage results before they are folded into
		// w100, w7 and w64, and w53 by OR.
		state.w149 = state.w33 ^ state.w149;
		state.w44 = state.w44 & ~state.w149;
		state.w44 = state.w69 ^ state.w44;
		state.w100 = state.w44 ^ state.w100;
		state.w119 = state.w119 & ~state.w149;
		state.w119 = state.w67 ^ state.w119;
		// w7 receives its final XOR here; its first update near the top fed the w79 stage, and
		// this second one is left in the state.
		state.w7 = state.w119 ^ state.w7;
		state.w119 = state.w9 & ~state.w149;
		state.w123 = state.w149 | state.w123;
		state.w123 = state.w31 ^ state.w123;
		state.w64 = state.w123 ^ state.w64;
		state.w53 = state.w149 | state.w53;
		state.w53 = state.w70 ^ state.w53;
		state.w53 = state.w53 ^ state.w15;
		state.w134 = state.w134 & ~state.w149;
		state.w62 = state.w152 | state.w62;
		state.w62 = state.w88 ^ state.w62;
		state.w62 = state.w62 & state.w15;
		state.w88 = state.w152 ^ state.w148;
		state.w150 = state.w88 ^ state.w150;
		state.w70 = state.w150 ^ state.w55;
		state.w150 = state.w55 | state.w150;
		// w123 is reused as w152 & ~w148 and feeds w31, w151, w67, w44 and w129; w148 is not
		// assigned in this method.
		state.w123 = state.w152 & ~state.w148;
		state.w31 = state.w123 ^ state.w111;
		state.w31 = state.w31 ^ state.w55;
		state.w151 = state.w123 ^ state.w151;
		state.w26 = state.w151 ^ state.w26;
		state.w26 = state.w26 & ~state.w56;
		state.w67 = state.w123 & ~state.w111;
		state.w44 = state.w123 & ~state.w111;
		state.w44 = state.w22 ^ state.w44;
		state.w129 = state.w123 ^ state.w129;
		state.w69 = state.w55 & ~state.w129;
		state.w69 = state.w44 ^ state.w69;
		state.w26 = state.w69 ^ state.w26;
		state.w129 = state.w55 & state.w129;
		state.w69 = state.w152 & ~state.w111;
		state.w69 = state.w22 ^ state.w69;
		// w8 is rebuilt from w152, w111 and w22 and then cleared where w56 is set; its earlier
		// meanings were all consumed above.
		state.w8 = state.w69 ^ state.w8;
		state.w8 = state.w8 & ~state.w56;
		state.w69 = state.w152 & ~state.w111;
		state.w69 = state.w55 & ~state.w69;
		state.w44 = state.w111 | state.w152;
		state.w44 = state.w22 ^ state.w44;
		// The method ends with w33 set from w44 and w55; the values left in all the words are the
		// state the next caller of this round, or of any code sharing this CipherState, will see.
		state.w33 = state.w44 | state.w55;
	}
}
