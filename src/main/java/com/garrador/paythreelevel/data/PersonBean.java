/*
 * Data bean whose BaseBean type argument is a single DataBean record rather than a list. That
 * record holds identity, contact, address codes and names, industry, settlement, bank account,
 * expiry, agent and sales fields, plus many upload file references, all as strings. Both the outer
 * and inner classes implement Serializable, so the whole record can travel through Java
 * serialization.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.io.Serializable;

public class PersonBean extends BaseBean<PersonBean.DataBean> implements Serializable {

    /**
     * A non-static inner class that also extends raw BaseBean; each instance is tied to an
     * enclosing PersonBean, and serializing it also writes that outer instance.
     */
    public class DataBean extends BaseBean implements Serializable{

        public String rname;
        public String idType;
        public String bno;
        public String idCardNumber;
        public String contactPhone;  //法人联系电话
        public String contactPerson;  //联系人姓名
        public String hybPhone;
        /**
         * The code fields province, city and county are separate strings from provinceName,
         * cityName, countyName and province_name, and nothing here keeps them in step, so set each
         * one a change touches.
         */
        public String province;
        public String city;
        public String county;
        public String industryId;
        public String industryName;
        public String raddr;
        public String settleType;
        public String scanRate;  //刷卡费率
        /**
         * The upload photo and file fields hold references as plain strings, and no format is
         * checked here.
         */
        public String idFrontUpLoadPhoto;
        public String idBackUpLoadPhoto;
        public String bizUpLoadPhoto;
        public String bupLoadFile;
        public String materialUpLoadFile;
        public String materialUpLoad1File;
        public String materialUpLoad2File;
        public String materialUpLoad3File;
        public String materialUpLoad4File;
        public String materialUpLoad5File;
        public String materialUpLoad7File;
        public String materialUpLoad8File;
        public String provinceName;
        public String cityName;
        public String countyName;
        /**
         * The bank account number, name, payBankId, branch and sub-branch are independent strings,
         * and none is derived from another.
         */
        public String bankAccNo;
        public String bankAccName;
        public String settMethod;
        public String remarks;
        public String shortName;
        public String payBankId;
        public String bankBranch;
        public String bankSubbranch;
        public String isForeign;
        public String isHighQualityMer;
        public String contactAddress;
        public String rupLoadFile;
        public String registryUpLoadFile;
        /**
         * The expiry fields are strings, and no date format is enforced here.
         */
        public String licenceExp;
        public String idNumExp;
        public String dUpLoad;
        public String parentMID;
        /**
         * jhMid and jh_mid are distinct fields, and nothing in this class copies one into the
         * other.
         */
        public String jhMid;
        public String jh_mid;
        public String comment;
        public String areaType;
        public String accType;
        public String accNum;
        public String QX_name;
        public String extraMaterial1;
        public String extraMaterial2;
        public String province_name;
        public String localCode;
        public String baddr;
        public String weChat_realName;
        public String wechatNo;
        public String legalIdExp;
        public String agentId;
        public String saleId;
        public String saleName;
        public String legalPerson;  //法人姓名
        public String legalType;   //法人证件类型
        public String legalNum;  //法人证件号码
        public String legalUploadFile;  //法人证件上传照片
        public String photoUpLoadFile;  //个人证件上传
        public String storeHeaderUpLoadPhoto;  //门店前台图片
        public String storeIndoorUpLoadPhoto;  //门店内部图片
        public String businessScope;  //经营范围
    }

}
