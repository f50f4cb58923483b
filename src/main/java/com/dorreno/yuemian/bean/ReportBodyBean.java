package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * JSON body of POST /personalCenter/inform. type is 1 for a user and 2 for a post; informedId is the
 * userId or bbsId accordingly.
 */
@Data
@AllArgsConstructor
public class ReportBodyBean {

    private String reason;
    private int type;
    private List<String> mediaUrls;
    private int informedId;
    private String describe;
}
