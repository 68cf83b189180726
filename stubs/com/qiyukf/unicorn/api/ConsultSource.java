// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.ConsultSource (not served
// here): where a consultation comes from.
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public long faqGroupId;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
    }
}
