// Stand-in for Agora RTM's io.agora.rtm.RtmChannelAttribute (native SDK, not served): a channel attribute.
package io.agora.rtm;

public class RtmChannelAttribute {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
