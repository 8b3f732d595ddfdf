package com.draletia.product.yichao.ui.my;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.ui.my.activity.UpdatePwdActivity;
import com.draletia.product.yichao.ui.system.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UpdatePwdTest extends MyTestBase {

    @Test
    public void checksWrongOldPasswordAndSignInWithTheNewOne() throws Exception {
        UpdatePwdActivity.startActivity(login);
        UpdatePwdActivity screen = open(UpdatePwdActivity.class).get();
        clickExpect(screen, R.id.update_pwd_bt, "请输入旧密码");
        type(screen, R.id.update_old_et, "000000");
        clickExpect(screen, R.id.update_pwd_bt, "请输入新密码");
        type(screen, R.id.update_new_et, "abc123");
        clickExpect(screen, R.id.update_pwd_bt, "确认密码不一致，请重新输入！");
        type(screen, R.id.update_confirm_et, "abc124");
        clickExpect(screen, R.id.update_pwd_bt, "确认密码不一致，请重新输入！");
        type(screen, R.id.update_confirm_et, "abc123");
        click(screen, R.id.update_pwd_bt);
        awaitToast("原始密码错误");
        assertFalse(screen.isFinishing());

        type(screen, R.id.update_old_et, "123456");
        click(screen, R.id.update_pwd_bt);
        awaitToast("修改成功");
        assertTrue(screen.isFinishing());

        signInAs("13800000000", "123456");
        awaitToast("密码错误");
        LoginActivity again = signInAs("13800000000", "abc123");
        awaitToast("登录成功!~");
        assertFalse(CustomerInfoDB.getInstance(again).queryCustomerInfo().isEmpty());
    }
}
