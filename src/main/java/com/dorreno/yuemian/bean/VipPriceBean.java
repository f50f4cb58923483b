/*
 * Models the membership price list response: a success flag, code, message and a list of DataDTO
 * plans, each with an id, name, price, original price, sale flag and selection flag. Plain getters
 * and setters expose these fields, and the class holds no other logic, so any parser or caller
 * fills and reads the fields directly through them.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

public class VipPriceBean {


    /**
     * success : true
     * code : 200
     * data : [{"vipId":21,"vipTime":1,"vipName":"周卡","vipPrice":18.99,"vipMessage":"更新中...","remark":"更新中...","appleId":"product210520","isOnsale":0,"showPrice":999},{"vipId":22,"vipTime":1,"vipName":"季卡","vipPrice":38.99,"vipMessage":"更新中...","remark":"更新中...","appleId":"product380520","isOnsale":1,"showPrice":999},{"vipId":23,"vipTime":1,"vipName":"月卡","vipPrice":58.99,"vipMessage":"更新中...","remark":"更新中...","appleId":"product580520","isOnsale":1,"showPrice":999},{"vipId":24,"vipTime":1,"vipName":"年卡","vipPrice":108.99,"vipMessage":"更新中...","remark":"更新中...","appleId":"product1080520","isOnsale":1,"showPrice":999},{"vipId":25,"vipTime":1,"vipName":"终身vip","vipPrice":399,"vipMessage":"更新中...","remark":"更新中...","appleId":"product39928--07","isOnsale":0,"showPrice":999}]
     * message : 请求成功
     */

    private Boolean success;
    private Integer code;
    /**
     * Stays null until setData is called or a parser fills it; code that loops over the plans must
     * handle both null and an empty list.
     */
    private List<DataDTO> data;
    private String message;

    /**
     * Returns null while unset, so a check such as if (getSuccess()) throws NullPointerException
     * on unboxing.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One plan row in the price list; every field is a boxed type, so any key that is absent stays
     * null rather than taking a default value.
     */
    public static class DataDTO {
        /**
         * vipId : 21
         * vipTime : 1
         * vipName : 周卡
         * vipPrice : 18.99
         * vipMessage : 更新中...
         * remark : 更新中...
         * appleId : product210520
         * isOnsale : 0
         * showPrice : 999
         */

        private Integer vipId;
        private Integer vipTime;
        private String vipName;
        /**
         * Held as a binary double, so a price such as 18.99 is stored as the nearest double, not
         * exactly; round or format it before display or summing.
         */
        private Double vipPrice;
        private String vipMessage;
        private String remark;
        private String appleId;
        /**
         * An Integer flag that the sample data sets to 0 or 1; compare it against an int literal
         * or with equals, because == between two Integer objects compares identity.
         */
        private Integer isOnsale;
        //原价
        private Double showPrice;
        //是否被选中
        private Integer isCheck;

        /**
         * Unlike the boolean flag in VipPriceCheckBean, this is an Integer, so it is null until
         * set, and unboxing an unset value throws.
         */
        public Integer getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(Integer isCheck) {
            this.isCheck = isCheck;
        }

        public Integer getVipId() {
            return vipId;
        }

        public void setVipId(Integer vipId) {
            this.vipId = vipId;
        }

        public Integer getVipTime() {
            return vipTime;
        }

        public void setVipTime(Integer vipTime) {
            this.vipTime = vipTime;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public Double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(Double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getVipMessage() {
            return vipMessage;
        }

        public void setVipMessage(String vipMessage) {
            this.vipMessage = vipMessage;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAppleId() {
            return appleId;
        }

        public void setAppleId(String appleId) {
            this.appleId = appleId;
        }

        public Integer getIsOnsale() {
            return isOnsale;
        }

        public void setIsOnsale(Integer isOnsale) {
            this.isOnsale = isOnsale;
        }

        /**
         * Null when the key is absent, so check it before comparing it with vipPrice or showing it
         * as the original price.
         */
        public Double getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(Double showPrice) {
            this.showPrice = showPrice;
        }
    }
}
