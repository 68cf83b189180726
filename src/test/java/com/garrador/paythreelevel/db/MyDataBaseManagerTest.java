/*
 * Checks saved login names against a fresh database: inserting a name that already exists replaces
 * its password, inserting an empty name is skipped, and deleting a name leaves only the others.
 */
package com.garrador.paythreelevel.db;

import static org.junit.Assert.assertEquals;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.data.LoginNameBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDataBaseManagerTest {

    @Test
    public void savedLoginNamesAreListedUpdatedAndDeleted() throws Exception {
        Host.fresh();
        MyDataBaseManager manager = MyDataBaseManager.getInstantce(RuntimeEnvironment.getApplication());
        manager.insertData("agent01", "first");
        manager.insertData("agent02", "second");
        // Same name again: the expected count of two shows the password is replaced rather than a
        // row being added.
        manager.insertData("agent01", "changed");
        // An empty name is expected not to be stored at all.
        manager.insertData("", "ignored");

        List<LoginNameBean> names = manager.queryAllData();
        assertEquals(2, names.size());
        // The earlier-inserted name is expected to be listed first.
        assertEquals("agent01", names.get(0).loginName);
        assertEquals("changed", names.get(0).pwd);

        manager.deleteData("agent01");
        names = manager.queryAllData();
        assertEquals(1, names.size());
        assertEquals("agent02", names.get(0).loginName);
    }
}
