package com.lanrilin;

public class Get_Extra_Coins extends BaseActivity {
}
