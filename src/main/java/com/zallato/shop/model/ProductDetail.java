/*
 * Holds the full data for one product: counters, price fields and an is_click_like int, plus
 * string lists and three nested types for images, properties and detail entries. It extends the
 * DBFlow BaseModel class, while everything declared here is plain fields with getters and setters
 * that store values as given. List getters return the stored lists themselves, so changes made
 * through them alter this object.
 */
package com.zallato.shop.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class ProductDetail extends BaseModel {

    private int comments;
    private int loves;
    private String name;
    private String product_id;
    private int is_click_like;
    private int price_type;
    /**
     * Int with no fractional part, stored alongside price_type with no rule in this class linking
     * the two.
     */
    private int price;
    private String ssshuo;
    /**
     * Holds Img_name entries, each a path plus an int sequence number; the list keeps whatever
     * order the setter received and is not sorted by that number.
     */
    private List<Img_name> img_name;
    /**
     * Each Property is four Strings; nothing here checks codes for duplicates.
     */
    private List<Property> property;
    private List<Detail> detail;
    /**
     * buyinfos and head_imgs are plain string lists with no nested structure.
     */
    private List<String> buyinfos;
    private List<String> head_imgs;

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getComments() {
        return comments;
    }

    public void setLoves(int loves) {
        this.loves = loves;
    }

    public int getLoves() {
        return loves;
    }

    public void setSsshuo(String ssshuo) {
        this.ssshuo = ssshuo;
    }

    public String getSsshuo() {
        return ssshuo;
    }

    public void setImg_name(List<Img_name> img_name) {
        this.img_name = img_name;
    }

    public List<Img_name> getImg_name() {
        return img_name;
    }

    public void setIs_click_like(int is_click_like) {
        this.is_click_like = is_click_like;
    }

    public int getIs_click_like() {
        return is_click_like;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setProperty(List<Property> property) {
        this.property = property;
    }

    public List<Property> getProperty() {
        return property;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setBuyinfos(List<String> buyinfos) {
        this.buyinfos = buyinfos;
    }

    public List<String> getBuyinfos() {
        return buyinfos;
    }

    public void setHead_imgs(List<String> head_imgs) {
        this.head_imgs = head_imgs;
    }

    public List<String> getHead_imgs() {
        return head_imgs;
    }

    /**
     * Inner, not static, so every instance keeps a reference to its ProductDetail and is created
     * through one, as in detail.new Img_name().
     */
    public class Img_name {
        private String image_path;
        private int image_sn;

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_sn(int image_sn) {
            this.image_sn = image_sn;
        }

        public int getImage_sn() {
            return image_sn;
        }
    }

    /**
     * Also an inner class; all four fields are Strings, so a numeric propValue stays text until a
     * caller parses it.
     */
    public class Property {
        private String propCode;
        private String propName;
        private String propValue;
        private String propType;

        public void setPropCode(String propCode) {
            this.propCode = propCode;
        }

        public String getPropCode() {
            return propCode;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropValue(String propValue) {
            this.propValue = propValue;
        }

        public String getPropValue() {
            return propValue;
        }

        public void setPropType(String propType) {
            this.propType = propType;
        }

        public String getPropType() {
            return propType;
        }
    }

    /**
     * Same two fields as Img_name and NetImage but a distinct type, so values cannot be passed
     * between them without copying.
     */
    public class Detail {
        private String image_path;
        private int image_sn;

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_sn(int image_sn) {
            this.image_sn = image_sn;
        }

        public int getImage_sn() {
            return image_sn;
        }
    }

}
