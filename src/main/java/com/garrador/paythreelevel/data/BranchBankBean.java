/*
 * Data bean whose BaseBean type argument is a list of BankInfo id and name pairs, with a total
 * kept as text.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class BranchBankBean extends BaseBean<List<BranchBankBean.BankInfo>>{

    public String total;

    public class BankInfo implements Serializable {

        public String id;
        public String name;
    }
}
