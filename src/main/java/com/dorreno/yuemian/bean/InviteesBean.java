/*
 * Maps one page of invited users: data holds one entry per invitee, with id, nickname, avatar and
 * the time the entry was created.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

import lombok.Data;

/**
 * A page of invited users.
 */
@Data
public class InviteesBean {

    private Integer code;
    private String message;
    private List<DataDTO> data;

    @Data
    public static class DataDTO {

        private int id;
        private String nickname;
        private String avatar;
        private String createdTime;
    }
}
