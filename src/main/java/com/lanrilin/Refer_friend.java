package com.lanrilin;

public class Refer_friend extends BaseActivity {
}
