/*
 * Plain holder for an account's id and its bound invite code. Nothing is validated, and the code
 * stays null until set.
 */
package unnamed;

/**
 * 内购账户信息：账户 id 与已绑定的邀请码
 */
public class AccountInfo {

    private long id;
    private String inviteCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
