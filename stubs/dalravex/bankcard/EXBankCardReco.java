// Stand-in for the card-recognition engine's native wrapper dalravex.bankcard.EXBankCardReco (the
// engine is not served): there is no native library, so it has no version to give (non-zero).
package dalravex.bankcard;

class EXBankCardReco {

    static int nativeGetVersion(byte[] version) {
        return -1;
    }
}
