/*
 * User record with a user type, a lecturer id, a blocked flag, a tag code and a list of
 * ProductViewModel id-and-name pairs.
 */
package cn.galvizo.acg.data.protocol.webapi.kankan;

import java.util.List;

public class KankanUserModel {
    public int id;
    public String pid;
    public int userType;
    public int lecturerId;
    public List<ProductViewModel> products;
    public boolean isBlocked;
    public String tagCode;


    public static class ProductViewModel{
        public String id;
        public String name;
    }
}
