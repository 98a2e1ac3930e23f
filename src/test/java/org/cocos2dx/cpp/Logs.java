/*
 * Turns ShadowLog's entries for one tag into their message strings, in logging order, so tests can
 * compare plain lists.
 */
package org.cocos2dx.cpp;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The messages logged under a tag in this test. */
final class Logs {
    static List<String> of(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
