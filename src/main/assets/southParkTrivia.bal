[
{"name": "Button1", "left": 10, "top": 10, "width": 300, "height": 45},
{"name": "Button2", "left": 10, "top": 60, "width": 300, "height": 45},
{"name": "Button3", "left": 10, "top": 110, "width": 300, "height": 45},
{"name": "Button4", "text": "Settings", "left": 10, "top": 160, "width": 300, "height": 45},
{"name": "Label1", "left": 10, "top": 215, "width": 250, "height": 40},
{"name": "ImageView1", "tag": "imagen", "image": "share.png", "left": 270, "top": 215, "width": 40, "height": 40},
{"name": "Label2", "left": 10, "top": 260, "width": 250, "height": 40},
{"name": "ImageView2", "event": "ImageView1", "tag": "nombre", "image": "share.png", "left": 270, "top": 260, "width": 40, "height": 40},
{"name": "Label3", "left": 10, "top": 305, "width": 250, "height": 40},
{"name": "ImageView3", "event": "ImageView1", "tag": "adivinalo", "image": "share.png", "left": 270, "top": 305, "width": 40, "height": 40},
{"name": "Button5", "text": "Exit", "left": 10, "top": 355, "width": 300, "height": 45}
]
