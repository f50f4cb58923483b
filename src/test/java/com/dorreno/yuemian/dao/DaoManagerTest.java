/*
 * Drives DaoManager with a real app context: a batch insert, lookups by IM id, an insert and an
 * update over existing ids, then a delete. The size checks show that a write keyed by an existing
 * IM id changes its row rather than adding one, and that looking up an unknown id gives null.
 */
package com.dorreno.yuemian.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat users' store: nicknames and avatars the chat screens show for an IM id. */
@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

  @Test
  public void storesFindsReplacesAndDeletesChatUsers() {
    DaoManager dao = new DaoManager(RuntimeEnvironment.getApplication());
    dao.insertUserList(Arrays.asList(new EMMUser("hx1", "小雨", "a1", "上海"), new EMMUser("hx2", "阿杰", "a2", "北京")));
    assertEquals("阿杰", dao.queryUserByUserName("hx2").getNickName());
    assertNull(dao.queryUserByUserName("hx3"));

    dao.insertUser(new EMMUser("hx1", "小雨2", "a1b", "杭州"));   // same IM id: replaced, not added
    dao.updateUser(new EMMUser("hx2", "阿杰", "a2b", "北京"));
    assertEquals(2, dao.queryUserList().size());
    assertEquals("杭州", dao.queryUserByUserName("hx1").getCity());
    assertEquals("a2b", dao.queryUserByUserName("hx2").getAvatar());

    // The delete takes the entity the query returned, leaving only hx2.
    dao.deleteUser(dao.queryUserByUserName("hx1"));
    assertEquals(1, dao.queryUserList().size());
  }
}
