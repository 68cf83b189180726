// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.ConsultSource (not served
// here): where a consultation comes from.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    private final String sourceUri;
    private final String sourceTitle;
    private final String custom;
    public long faqGroupId;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
