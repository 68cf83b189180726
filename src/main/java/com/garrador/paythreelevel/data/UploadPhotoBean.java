/*
 * Data bean carrying four image references, brandLogo, extraMaterial1, extraMaterial2 and
 * agreementImg, all as strings.
 */
package com.garrador.paythreelevel.data;

import com.garrador.paythreelevel.base.BaseBean;

public class UploadPhotoBean extends BaseBean {


    public String brandLogo;
    public String extraMaterial1;
    public String extraMaterial2;
    public String agreementImg;
}
