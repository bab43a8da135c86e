// Stand-in for the FIR update SDK's VersionCheckCallback: the callbacks FIRUtils overrides.
package im.fir.sdk;

public interface VersionCheckCallback {

    void onSuccess(String versionJson);

    void onFail(Exception exception);

    void onStart();

    void onFinish();
}
