package com.dravevel;

import android.content.Intent;

import com.dravevel.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SmokeTest extends AppTest {
    @Test
    public void signsIn() {
        Intent next = signIn("admin", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("admin", app().getUser_2().getAccount());
    }
}
