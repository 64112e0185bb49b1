// Stand-in for the Adjust attribution SDK (an outside analytics service): its log levels.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7), SUPRESS(8);

    final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }
}
