// Stand-in for MobTech's com.mob.MobSDK (ShareSDK core, outside service): the privacy grant is not sent anywhere.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
