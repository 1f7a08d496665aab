// Stand-in for iFlytek MSC (vendor SDK, not on Maven Central): a synthesis error.
package com.iflytek.cloud;

/**
 * Only a description is kept; MSC's SpeechError also carries a numeric code read through
 * getErrorCode.
 */
public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
