// Stand-in for Agora RTM's io.agora.rtm.ResultCallback (native SDK, not served): the result of an RTM call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
