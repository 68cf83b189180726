package com.garrador.paythreelevel.data;

/**
 * 绑定收款码; the reply has the same shape as the tid check (status and msg).
 */
public class BindReceiptCodeBean extends checkTidBean {

}
