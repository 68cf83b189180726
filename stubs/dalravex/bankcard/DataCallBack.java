// Stand-in for the card-recognition engine's dalravex.bankcard.DataCallBack (the engine is not
// served): told by BankManager how a bank-card scan went.
package dalravex.bankcard;

public interface DataCallBack {

    void onBankCardDetected(boolean success);

    void onCameraDenied();
}
