/*
 * Holds the built-in word pools for a guessing game as top-level mutable lists, and builds
 * home_data from them. Each GameData in home_data pairs a drawable resource and a Chinese category
 * title with that category's words, each wrapped as a GameWord. All these properties start in
 * declaration order when the file is first used, so the word lists exist before home_data reads
 * them.
 */
package com.brinelia.gu.game

import com.brinelia.gu.R

/**
 * Each wordN list feeds exactly one GameData entry in home_data below; word1 holds four-character
 * idioms for the first category, titled 猜成语.
 */
var word1 = mutableListOf("一语双关", "牛气冲天", "如鱼得水", "水深火热", "一五一十", "百发百中", "张灯结彩", "一心一意", "乐极生悲", "万里长城",
        "热火朝天","鸟语花香","助人为乐","拔苗助长","星星点点","坐井观天","千军万马","灵丹妙药","鹅毛大雪","八仙过海",
        "井底之蛙","川流不息","滴水穿石","无价之宝","一筹莫展","异想天开","狐假虎威","稳如泰山","人困马乏", "指鹿为马")
var word2 = mutableListOf("鸟","猫","狗","狼","狐狸","熊猫","虎","狮子","豹","牛","猴","猪","鸡","羊","马","蛇","企鹅","鹰","鹤","鱼","青蛙","壁虎","袋鼠","象","鹿","海参","鲨鱼","孔雀","海鸥","龟")
var word3 = mutableListOf("玫瑰","桂花","向日葵","芭蕉","胡杨","洋槐树","桃花","蝴蝶兰","常青藤","梨树","海棠花","柳树","枫树","银杏","百合","葵花","荠菜","椰子","芙蓉","紫藤","山茶","枸杞")
var word4 = mutableListOf("毛巾","牙刷","晾衣架","书桌","水杯","热水器","冰箱","肥皂","洗洁精","刀具","电视","台灯", "打印机","相机","矿泉水","风扇","冰箱","空调","书籍","钱包","纸巾","遥控器","口罩","手机","衣柜","拖把","鞋","瓶","充电器","音箱")
var word5 = mutableListOf("香蕉","苹果","橘子","梨","菠萝","樱桃","西瓜","柿子","桃","葡萄","梅子","柚子","柠檬","山楂","椰子","枣","草莓","枇杷","杏","荔枝","龙眼","火龙果","枇杷","甘蔗","木瓜","百香果","猕猴桃","杨桃","石榴","圣女果")
var word6 = mutableListOf("篮球","网球","羽毛球","乒乓球","跑步","游泳","击剑","摔跤","拳击","足球","骑车","划船","滑雪","排球","射箭","举重","冲浪","登山","赛马","舞狮","轮滑","冰球","蹦床","保龄球","高尔夫球","台球","空手道","拔河","花样滑冰", "橄榄球")
var word7 = mutableListOf("周杰伦","张艺谋","韩寒","刘翔","易建联","姚明","郑智","吴磊","李娜","谷爱凌","武大靖","刘亦菲","王力宏","雷佳音","孙红雷","汪涵","何炅","翟志刚",
        "杨利伟","张艺兴","刘德华","易洋千玺","王源","张子枫","刘浩存","胡歌","宋茜","杨幂","周星驰", "白敬亭")
var word8 = mutableListOf("金茂大厦","故宫","国家大剧院","长城","天坛","广州塔","东方明珠","二七纪念塔","大雁塔","龙门石窟","白堤","断桥","雷峰塔","金茂大厦","上海环球金融中心","金字塔","101大厦","鸟巢",
        "岳阳楼","布达拉宫","埃菲尔铁塔","比萨斜塔","帝国大厦","罗马斗兽场","泰姬陵","悉尼歌剧院","白金汉宫","万神殿","哈利法塔","颐和园")

/**
 * This must stay below word1 to word8 because top-level properties initialize in declaration
 * order, and moving it above them would map over lists not yet assigned. Calling map and then
 * toMutableList builds a new list, so adding to or removing from a wordN list afterwards does not
 * change the matching GameData.
 */
val home_data = mutableListOf(
        GameData(R.drawable.ic_h1, "猜成语", word1.map { GameWord(it) }.toMutableList()),
        GameData(R.drawable.ic_h2, "猜动物", word2.map { GameWord(it) }.toMutableList()),
        GameData(R.drawable.ic_h3, "花草植物", word3.map { GameWord(it) }.toMutableList()),
        GameData(R.drawable.ic_h4, "生活用品", word4.map { GameWord(it) }.toMutableList()),
        GameData(R.drawable.ic_h5, "食物大全", word5.map { GameWord(it) }.toMutableList()),
        GameData(R.drawable.ic_h6, "运动时刻", word6.map { GameWord(it) }.toMutableList()),
        GameData(R.drawable.ic_h7, "热点人物", word7.map { GameWord(it) }.toMutableList()),
        GameData(R.drawable.ic_h8, "城市建筑", word8.map { GameWord(it) }.toMutableList())
)
