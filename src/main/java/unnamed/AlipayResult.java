package unnamed;

/**
 * 第三方授权（微信）返回的用户信息，按取值顺序存放
 */
public class AlipayResult {
    public String firstValue; // user id
    public String secondValue; // nickname
    public String thirdValue; // avatar
    public String fourthValue; // open id
    public String fifthValue; // token
    public String sixthValue; // phone
    public String seventhValue; // code
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;
    public String eleventhValue;
}
